/*
 * Holds a token response decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * camelCase properties.
 */
package com.velnoren.shared.restclient.infrastructure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Access, refresh, type and expiry must be non-null; the remaining fields also accept a JSON null
 * value.
 */
@Serializable
data class AuthResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("token_type") val tokenType: String,
    @SerialName("expires_in") val expiresIn: Int,
    @SerialName("user_id") val userId: String?,
    @SerialName("password_reset") val passwordReset: Boolean?,
    @SerialName("eula_accepted") val eulaAccepted: Boolean?,
    val offers: Boolean?,
    val alerts: Boolean?,
)
