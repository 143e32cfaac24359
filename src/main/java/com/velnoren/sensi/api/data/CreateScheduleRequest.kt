package com.velnoren.sensi.api.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property icdId Identifies the target of the request.
 * @property scheduleName The name assigned to the schedule.
 * @property mode The mode of the schedule.
 * @property scale The temperature scale used.
 * @property schedule The days of the schedule.
 */
@Serializable
data class CreateScheduleRequest(
    @SerialName("icd_id") val icdId: String,
    @SerialName("name") val scheduleName: String,
    val mode: String,
    val scale: String,
    val schedule: ScheduleDaysDTO

) : SocketIoRequest(CreateTstatSchedule)
