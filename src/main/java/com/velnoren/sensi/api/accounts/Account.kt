/*
 * Account-creation payload for POST /account; the SerialName annotations map camelCase properties
 * to snake_case JSON keys, so renaming a property leaves the wire format unchanged.
 */
package com.velnoren.sensi.api.accounts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Account (
    val username: String,
    val password: String,
    @SerialName("first_name") val firstName: String,
    @SerialName("last_name") val lastName: String,
    @SerialName("phone_number") val phoneNumber: String,
    val alerts: Boolean,
    val offers: Boolean,
    @SerialName("eula_accepted") val acceptEula: Boolean
)
