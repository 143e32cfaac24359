/*
 * Serializable schedule record: the JSON keys schedule and is_active fill scheduleDays and
 * isActive, and the other fields keep their own names.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleDTO(
    val id: Int,
    val mode: ScheduleType,
    val name: String,
    @SerialName("schedule")
    val scheduleDays: ScheduleDaysDTO,
    @SerialName("is_active")
    val isActive: Boolean,
)
