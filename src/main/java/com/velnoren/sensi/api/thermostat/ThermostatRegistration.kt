/*
 * Request body for registering a thermostat to an account, serialized with snake_case JSON keys
 * where the property names differ.
 */
package com.velnoren.sensi.api.thermostat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only securityCode is nullable; every other field must be supplied.
 */
@Serializable
data class ThermostatRegistration(
    @SerialName("postal_code") val postalCode: String,
    @SerialName("country_code") val countryCode: String,
    @SerialName("contractor_id") val contractorId: String,
    val name: String,
    val timezone: String,
    val address1: String,
    val address2: String,
    val city: String,
    val state: String,
    @SerialName("security_code") val securityCode: String?
)
