/*
 * Serializable error record pairing an event type with its decoded ErrorResponse, mapped from
 * snake_case JSON keys.
 */
package com.velnoren.sensi.api.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetTemperatureErrorResponse(
    @SerialName("event_type") val eventType: String,
    @SerialName("error_response") val errorResponse: ErrorResponse,
)
