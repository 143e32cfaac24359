/*
 * Gson-mapped hold entry: its type, a Double end value, and integer heat and cool setpoints.
 */
package com.velnoren.sensi.api.events

import com.google.gson.annotations.SerializedName

data class HoldSetpoint(
        @SerializedName("type")
        val holdType: String,
        @SerializedName("end")
        val unixTime: Double,
        @SerializedName("heat")
        val heatTemp: Int,
        @SerializedName("cool")
        val coolTemp: Int
)
