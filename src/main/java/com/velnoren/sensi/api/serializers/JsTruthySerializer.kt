/*
 * Maps a Boolean to and from the strings yes and no in JSON.
 */
package com.velnoren.sensi.api.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class JsTruthySerializer : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.velnoren.sensi.api.data.JsTruthySerializer", PrimitiveKind.BOOLEAN)

    /**
     * Matching ignores case, so "on" and "YES" decode as true, while "no", "off", "true" or any
     * other text decodes as false.
     */
    override fun deserialize(decoder: Decoder) =
        decoder.decodeString().lowercase().let { it == "on" || it == "yes" }

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeString(if (value) "yes" else "no")
    }

}
