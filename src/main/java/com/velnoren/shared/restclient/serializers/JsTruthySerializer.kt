/*
 * Converts Boolean values to and from string fields in kotlinx.serialization, reading any string
 * case-insensitively and writing one of two fixed words.
 */
package com.velnoren.shared.restclient.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class JsTruthySerializer : KSerializer<Boolean> {
  override val descriptor = PrimitiveSerialDescriptor(this::class.qualifiedName!!, PrimitiveKind.BOOLEAN)

  // Only "yes" and "on" (case-insensitive) count as true; anything else is false.
  override fun deserialize(decoder: Decoder): Boolean =
    when (decoder.decodeString().lowercase()) {
      "no", "off" -> false
      "yes", "on" -> true
      else -> false
    }

  /**
   * Writes only "yes" or "no", which deserialize back to true and false, so values round-trip
   * unchanged.
   */
  override fun serialize(encoder: Encoder, value: Boolean) = encoder.encodeString(if (value) "yes" else "no")
}
