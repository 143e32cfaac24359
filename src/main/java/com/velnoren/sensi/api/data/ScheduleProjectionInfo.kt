/*
 * Holds a decoded schedule projection socket response; missing name or hold keys decode as null,
 * while the other fields are required.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleProjectionInfo(
    @SerialName("icd_id") val icdId: String,
    val name: String? = null,
    @SerialName("schedule_id") val scheduleId: Int,
    val mode: ScheduleType,
    val projection: List<ProjectionSetpoint>,
    val hold: HoldSetpoint? = null,
) : SocketIoResponse()
