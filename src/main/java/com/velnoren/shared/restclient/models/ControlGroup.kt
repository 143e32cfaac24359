/*
 * Serializable group record whose JSON keys group_id and sensor_ids map to camelCase properties
 * through SerialName.
 */
package com.velnoren.shared.restclient.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ControlGroup(
    @SerialName("group_id") val groupId: Int,
    val active: Boolean,
    @SerialName("sensor_ids") val sensorIds: List<String>
)
