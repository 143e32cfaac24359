/*
 * The request payload tied to the SetScheduleActive event; its two properties serialize under the
 * keys icd_id and id.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetScheduleActiveRequest(
    @SerialName("icd_id") val icdId: String,
    @SerialName("id") val scheduleId: Int
) : SocketIoRequest(SetScheduleActive)
