/*
 * Pairs a numeric group id with the ids of its sensors, decoded from snake_case JSON keys.
 */
package com.velnoren.shared.restclient.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GroupSummary(
    @SerialName("group_id")
    val groupId: Int,
    @SerialName("sensor_ids")
    val sensorIds: List<String>,
)
