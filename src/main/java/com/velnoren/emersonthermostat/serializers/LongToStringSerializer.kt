/*
 * Stores a String property as a JSON long: decoding reads a long and returns its decimal text, so
 * 42 becomes "42", and encoding turns the text back into a long.
 */
package com.velnoren.emersonthermostat.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class LongToStringSerializer : KSerializer<String> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.serialization.LongToStringSerializer", PrimitiveKind.LONG)

    override fun deserialize(decoder: Decoder): String {
        return decoder.decodeLong().toString()
    }

    override fun serialize(encoder: Encoder, value: String) {
        // Text that is not a valid long, such as "12a" or one past Long.MAX_VALUE, makes toLong
        // throw NumberFormatException.
        return encoder.encodeLong(value.toLong())
    }
}
