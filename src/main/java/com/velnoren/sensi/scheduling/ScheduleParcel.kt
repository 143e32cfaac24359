/*
 * Sealed parcelable, serializable base that gives every schedule parcel a name and schedule type.
 */
package com.velnoren.sensi.scheduling

import android.os.Parcelable
import com.velnoren.sensi.api.data.ScheduleType
import kotlinx.serialization.Serializable

@Serializable
sealed class ScheduleParcel(
    val name: String,
    val mode: ScheduleType
) : Parcelable
