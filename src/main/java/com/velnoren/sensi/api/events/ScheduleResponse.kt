/*
 * Groups one icd_id's schedules into three lists, read by Gson from the keys auto, heat and cool.
 */
package com.velnoren.sensi.api.events

import com.google.gson.annotations.SerializedName

class ScheduleResponse(
    @SerializedName("icd_id")
    val icdId: String,

    @SerializedName("auto")
    val auto: List<Schedule>,

    @SerializedName("heat")
    val heat: List<Schedule>,

    @SerializedName("cool")
    val cool: List<Schedule>
)
