/*
 * Converts Joda DateTime values to and from a single string so Review can persist its last prompt
 * time. Strings that cannot be parsed decode to the UTC epoch instead of failing.
 */
package com.velnoren.sensi.review

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ReviewDateTimeSerializer : KSerializer<DateTime> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: DateTime) {
        // DateTime.toString writes ISO 8601 text that includes the value's own zone offset.
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): DateTime {
        val str = decoder.decodeString()
        return try {
            // Parsing keeps the instant but moves it into UTC, so a stored time at +02:00 comes
            // back two hours earlier on the clock.
            DateTime(str, DateTimeZone.UTC)
        } catch (e: IllegalArgumentException) {
            DateTime(0L, DateTimeZone.UTC)
        }
    }
}
