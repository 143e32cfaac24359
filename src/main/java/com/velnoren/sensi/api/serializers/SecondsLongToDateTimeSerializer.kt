/*
 * Maps a Joda DateTime to and from a whole count of seconds since the epoch, converting to
 * milliseconds for Joda on read and back to seconds on write.
 */
package com.velnoren.sensi.api.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Serializer for Joda DateTime objects made from a seconds representation.
 */
class SecondsLongToDateTimeSerializer : KSerializer<DateTime> {
  /**
   * Multiplies by 1000 to get Joda's milliseconds and fixes the zone to UTC, so 90 becomes 90000
   * ms.
   */
  override fun deserialize(decoder: Decoder): DateTime =
    DateTime(decoder.decodeLong() * 1000, DateTimeZone.UTC)

  override val descriptor: SerialDescriptor
    get() = PrimitiveSerialDescriptor(
      "com.velnoren.sensi.api.serializers.SecondsLongToMillisDateTimeSerializer",
      PrimitiveKind.LONG
    )

  /**
   * Integer division drops leftover milliseconds, so 1999 ms writes as 1.
   */
  override fun serialize(encoder: Encoder, value: DateTime) =
    encoder.encodeLong(value.millis / 1000)
}
