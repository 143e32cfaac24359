/*
 * Holds the name and schedule type for a new schedule as a ScheduleParcel, so it can be parceled
 * or serialized.
 */
package com.velnoren.sensi.scheduling

import com.velnoren.sensi.api.data.ScheduleType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class NewScheduleParcel(
    private val _mode: ScheduleType,
    private val _name: String
) : ScheduleParcel(_name, _mode)
