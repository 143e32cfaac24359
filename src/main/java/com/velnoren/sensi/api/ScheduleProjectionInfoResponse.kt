package com.velnoren.sensi.api

import com.velnoren.sensi.api.data.ScheduleProjectionInfo
import kotlinx.serialization.Serializable

/**
 * Payload of the "schedule_projection" socket event.
 */
@Serializable
data class ScheduleProjectionInfoResponse(
    val result: ScheduleProjectionInfo
)
