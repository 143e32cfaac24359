/*
 * Serializable payload that is sent as an UpdateSchedule socket request.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized keys become icd_id and name; the other properties keep their own names.
 */
@Serializable
data class UpdateScheduleRequest(
    @SerialName("icd_id")
    val icdId: String,
    val scale: String,
    val id: Int,
    @SerialName("name")
    val scheduleName: String,
    val schedule: ScheduleDaysDTO,
) : SocketIoRequest(UpdateSchedule)
