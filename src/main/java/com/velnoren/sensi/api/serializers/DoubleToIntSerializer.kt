/*
 * Lets a numeric field that arrives as a double be held as an Int, and writes it back as a plain
 * integer.
 */
package com.velnoren.sensi.api.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads a double and truncates it to an Int; writes plain ints.
 */
class DoubleToIntSerializer : KSerializer<Int> {
  /**
   * toInt truncates toward zero, so 2.9 reads as 2 and -2.9 as -2; NaN becomes 0 and out-of-range
   * values clamp to the Int bounds.
   */
  override fun deserialize(decoder: Decoder): Int = decoder.decodeDouble().toInt()
  override fun serialize(encoder: Encoder, value: Int) = encoder.encodeInt(value)
  override val descriptor: SerialDescriptor
    get() = PrimitiveSerialDescriptor(DoubleToIntSerializer::class.qualifiedName!!, PrimitiveKind.INT)
}
