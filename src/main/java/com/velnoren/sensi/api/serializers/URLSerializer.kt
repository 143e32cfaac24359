/*
 * Maps a java.net.URL to and from its string form.
 */
package com.velnoren.sensi.api.serializers

import java.net.URL
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes a URL as its string form.
 */
class URLSerializer : KSerializer<URL> {
  /**
   * The URL constructor throws MalformedURLException for text without a known protocol, so a bad
   * value fails decoding.
   */
  override fun deserialize(decoder: Decoder): URL = URL(decoder.decodeString())
  override val descriptor: SerialDescriptor
    get() = PrimitiveSerialDescriptor("Url", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: URL) {
    // Writes the complete form, which the constructor accepts back on read.
    encoder.encodeString(value.toString())
  }
}
