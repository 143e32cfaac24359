/*
 * Schedule setpoint that holds a time and a heat target, shown to users through the heat_setpoint
 * string resource.
 */
package com.velnoren.sensi.scheduling

import android.content.Context

import com.velnoren.sensi.R

data class HeatSetPoint(
    private val _time: String,
    val heat: Int
) :
    ScheduleSetPoint(
        _time) {

    override fun toString(): String {
        return "HeatSetPoint(_time=$_time, heat=$heat)"
    }

    override fun formattedSetpoint(context: Context): String {
        return context.getString(R.string.heat_setpoint,heat)
    }

    companion object
}
