package com.velnoren.emersonthermostat.api

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default or is nullable, so decoding fails when any of these keys is absent.
 */
@Serializable
data class SecureSessionResponse(
    @SerialName("checksum") val checksum: String,
    @SerialName("iv") val iv: String,
    @SerialName("data") val data: String,
    @SerialName("device_pub_key") val devicePubKey: String,
    // Serialized through a lazily resolved serializer rather than the plain string one
    @SerialName("session_id") @Contextual val sessionId: String
)
