package com.velnoren.shared.restclient.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The token the registered device sends with its home and away updates.
 */
@Serializable
data class RegisterGeofenceResponse(
    @SerialName("geofencing_token")
    val geofenceToken: String? = null,
)
