/*
 * Serializable request body with an optional list of sensor ids, written under JSON key sensor_ids
 * and null by default.
 */
package com.velnoren.shared.restclient.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateControlGroupPayload(
    @SerialName("sensor_ids")
    val sensorIds: List<String>? = null,
)
