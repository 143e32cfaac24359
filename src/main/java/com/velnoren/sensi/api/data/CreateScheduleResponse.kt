/*
 * Serializable SocketIoResponse holding an icd_id string and an integer schedule_id, read from
 * snake_case keys.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateScheduleResponse(
    @SerialName("icd_id")
    val icdId: String,
    @SerialName("schedule_id")
    val scheduleId: Int
) : SocketIoResponse()
