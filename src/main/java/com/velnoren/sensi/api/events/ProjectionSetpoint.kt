/*
 * Gson model of one projected schedule point: its start time with heat and cool temperatures.
 */
package com.velnoren.sensi.api.events

import com.google.gson.annotations.SerializedName

data class ProjectionSetpoint(
    @SerializedName("start")
    val unixTime: Double,

    @SerializedName("heat")
    val heatTemp: Int,

    @SerializedName("cool")
    val coolTemp: Int
)
