/*
 * Normalizes incoming strings to lower case but leaves outgoing strings as given, so only reads
 * are affected.
 */
package com.velnoren.sensi.api.serializers

import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Convert string to lowercase on deserialization.
 */
class LowercaseStringSerializer : KSerializer<String> {
  override fun deserialize(decoder: Decoder): String =
    decoder.decodeString().lowercase(Locale.ROOT)

  override val descriptor: SerialDescriptor
    get() = PrimitiveSerialDescriptor(
      LowercaseStringSerializer::class.qualifiedName!!,
      PrimitiveKind.STRING
    )

  override fun serialize(encoder: Encoder, value: String) {
    encoder.encodeString(value)
  }
}
