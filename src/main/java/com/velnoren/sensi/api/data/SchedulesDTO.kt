/*
 * Serializable socket response carrying auto, heat and cool schedule lists, with icdId read from
 * the icd_id key.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchedulesDTO(
    @SerialName("icd_id")
    val icdId: String,
    val auto: List<ScheduleDTO>,
    val heat: List<ScheduleDTO>,
    val cool: List<ScheduleDTO>,
) : SocketIoResponse()
