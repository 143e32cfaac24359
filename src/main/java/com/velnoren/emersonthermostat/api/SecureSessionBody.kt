/*
 * Serializable string pair whose JSON keys are client_pub_key and random_sig, not property names.
 */
package com.velnoren.emersonthermostat.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SecureSessionBody(
    @SerialName("client_pub_key") val clientPublicKey: String,
    @SerialName("random_sig") val randomSignature: String
)
