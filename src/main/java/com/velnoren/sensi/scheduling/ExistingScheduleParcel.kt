/*
 * Parcelable and serializable snapshot of a saved schedule, keeping its id, active flag and days
 * on top of the name and mode passed to ScheduleParcel.
 */
package com.velnoren.sensi.scheduling

import android.os.Parcelable

import com.velnoren.sensi.api.data.ScheduleDTO
import com.velnoren.sensi.api.data.ScheduleType

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ExistingScheduleParcel(
    val id: Int,
    private val _mode: ScheduleType,
    private val _name: String,
    val scheduleDays: ScheduleDaysParcel,
    val isActive: Boolean
) : ScheduleParcel(_name,_mode), Parcelable {

    /**
     * Builds the parcel from an API DTO, wrapping its scheduleDays in ScheduleDaysParcel so that
     * toScheduleDTO can convert them back.
     */
    constructor(existingScheduleType: ScheduleDTO):this(
        existingScheduleType.id,
        existingScheduleType.mode,
        existingScheduleType.name,
        ScheduleDaysParcel(existingScheduleType.scheduleDays),
        existingScheduleType.isActive
    )

    //converts this parcel back to the API DTO
    fun toScheduleDTO() = ScheduleDTO(
        id = id,
        mode = mode,
        name = name,
        scheduleDays = scheduleDays.toScheduleDays(),
        isActive = isActive
    )
}
