/*
 * Maps a LocalDate to and from a yyyy-MM-dd string with no time or offset, using one shared
 * formatter in both directions.
 */
package com.velnoren.sensi.api.serializers

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes a LocalDate as an ISO-8601 date string.
 */
object LocalDateIso8601Serializer : KSerializer<LocalDate> {
  private val isoDateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
  /**
   * Text not in that form, or naming a day that does not exist in its month, makes LocalDate.parse
   * throw DateTimeParseException, because ISO_LOCAL_DATE resolves strictly.
   */
  override fun deserialize(decoder: Decoder): LocalDate =
    LocalDate.parse(decoder.decodeString(), isoDateFormatter)

  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("LocalDateIso8601", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: LocalDate) {
    encoder.encodeString(isoDateFormatter.format(value))
  }
}
