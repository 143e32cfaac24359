/*
 * Decoded sensor summary: the active control group id, read from JSON key active_control_group_id,
 * and the sensor list.
 */
package com.velnoren.shared.restclient.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SensorSummaryResponse(
    @SerialName("active_control_group_id")
    val activeControlGroup: Int,
    val sensors: List<SensorSummary>
)
