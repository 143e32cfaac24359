/*
 * Serializable response where the JSON key token fills geofencingToken, null when absent.
 */
package com.velnoren.sensi.api.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ControlModeResponse(
    @SerialName("token")
    val geofencingToken: String? = null
)
