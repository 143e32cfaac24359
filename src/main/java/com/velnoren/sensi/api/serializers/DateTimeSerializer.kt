/*
 * Converts Joda DateTime values to and from one fixed text form, with second precision and a
 * numeric offset. It does this through both the kotlinx.serialization and Gson interfaces, so each
 * path reads and writes the same strings. All four conversion methods share the one formatter, and
 * reads keep the offset found in the text.
 */
package com.velnoren.sensi.api.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Serializer for Joda DateTime objects, for kotlinx.serialization and for Gson (the mock-server
 * client in support/)
 */
class DateTimeSerializer : KSerializer<DateTime>, JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
  /**
   * Has no fractional seconds, so milliseconds are dropped on write and a round trip loses them.
   */
  val formatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
  override fun deserialize(decoder: Decoder): DateTime {
    val date: String = decoder.decodeString()
    // withOffsetParsed gives the result a fixed zone equal to the parsed offset, so text ending in
    // +0100 yields a DateTime at +01:00 rather than one shifted to the default zone.
    return formatter.withOffsetParsed().parseDateTime(date)
  }

  override val descriptor: SerialDescriptor
    get() = PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: DateTime) {
    val datetime = value.toString(formatter)
    encoder.encodeString(datetime)
  }

  override fun serialize(src: DateTime, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
    JsonPrimitive(src.toString(formatter))

  override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DateTime =
    formatter.withOffsetParsed().parseDateTime(json.asString)
}
