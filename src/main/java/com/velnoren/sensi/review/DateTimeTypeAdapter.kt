package com.velnoren.sensi.review

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Serialize dates in ISO format and deserialize back to a joda datetime.
 * A JSON null is read as the epoch in UTC.
 */
class DateTimeTypeAdapter : TypeAdapter<DateTime>() {
    override fun write(writer: JsonWriter, value: DateTime) {
        // DateTime.toString() gives ISO 8601 with an offset, which read() parses back.
        writer.value("$value")
    }

    override fun read(reader: JsonReader): DateTime {
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            // A JSON null becomes the epoch rather than null, so read() never returns null.
            DateTime(0L, DateTimeZone.UTC)
        } else {
            // The parsed instant is kept but moved to UTC, so the original offset is lost.
            DateTime(reader.nextString(), DateTimeZone.UTC)
        }
    }
}
