/*
 * Serializable delete request carrying icd_id and id, bound to the DeleteSchedule event.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteScheduleRequest(
    @SerialName("icd_id")
    val icdId: String,
    val id: Int
): SocketIoRequest(DeleteSchedule)
