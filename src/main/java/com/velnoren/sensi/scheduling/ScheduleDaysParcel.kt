/*
 * Holds a week of set points as seven per-day maps and converts them to and from ScheduleDaysDTO,
 * so the data can travel as a Parcelable or through kotlinx.serialization. Data goes in through
 * the DTO constructor and comes out again through toScheduleDays.
 */
package com.velnoren.sensi.scheduling

import android.os.Parcelable
import com.velnoren.sensi.api.data.ScheduleDaysDTO
import com.velnoren.sensi.api.data.SetPointDTO
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the Parcel read/write code from the seven constructor properties.
 */
@Parcelize
@Serializable
data class ScheduleDaysParcel(
    val mon: Map<String, SetPointParcel>,
    val tue: Map<String, SetPointParcel>,
    val wed: Map<String, SetPointParcel>,
    val thu: Map<String, SetPointParcel>,
    val fri: Map<String, SetPointParcel>,
    val sat: Map<String, SetPointParcel>,
    val sun: Map<String, SetPointParcel>
) : Parcelable {

    /**
     * Keys are copied unchanged and only each value is wrapped in SetPointParcel, so an empty day
     * map stays empty.
     */
    constructor(scheduleDays: ScheduleDaysDTO) :
            this(
                scheduleDays.mon.mapValues { SetPointParcel(it.value) },
                scheduleDays.tue.mapValues { SetPointParcel(it.value) },
                scheduleDays.wed.mapValues { SetPointParcel(it.value) },
                scheduleDays.thu.mapValues { SetPointParcel(it.value) },
                scheduleDays.fri.mapValues { SetPointParcel(it.value) },
                scheduleDays.sat.mapValues { SetPointParcel(it.value) },
                scheduleDays.sun.mapValues { SetPointParcel(it.value) }
            )

    /**
     * Reverses the DTO constructor, passing cool then heat to each SetPointDTO with keys kept.
     */
    fun toScheduleDays(): ScheduleDaysDTO =
        ScheduleDaysDTO(
            mon.mapValues { SetPointDTO(it.value.cool, it.value.heat) },
            tue.mapValues { SetPointDTO(it.value.cool, it.value.heat) },
            wed.mapValues { SetPointDTO(it.value.cool, it.value.heat) },
            thu.mapValues { SetPointDTO(it.value.cool, it.value.heat) },
            fri.mapValues { SetPointDTO(it.value.cool, it.value.heat) },
            sat.mapValues { SetPointDTO(it.value.cool, it.value.heat) },
            sun.mapValues { SetPointDTO(it.value.cool, it.value.heat) }
        )
}
