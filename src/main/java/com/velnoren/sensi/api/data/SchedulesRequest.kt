/*
 * Outgoing socket request tagged with the GetSchedulesWithLimits event, serializing icdId as
 * icd_id alongside scale.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SchedulesRequest(
    @SerialName("icd_id")
    val icdId: String,
    val scale: String,
) : SocketIoRequest(GetSchedulesWithLimits)
