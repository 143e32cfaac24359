package com.velnoren.shared.restclient.models

import kotlinx.serialization.Serializable

/**
 * Describes the mobile device that registers to control a thermostat by geofence.
 */
@Serializable
data class RegisterGeofenceDevicePayload(
    val model: String? = null,
    val type: String? = null,
    val version: String? = null,
)
