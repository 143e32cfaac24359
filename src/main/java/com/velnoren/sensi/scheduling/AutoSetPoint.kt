/*
 * Schedule set point carrying both cooling and heating targets.
 */
package com.velnoren.sensi.scheduling

import android.content.Context
import com.velnoren.sensi.R

data class AutoSetPoint(
    private val _time: String,
    val cool: Int,
    val heat: Int
) : ScheduleSetPoint(_time) {

    override fun formattedSetpoint(context: Context): String {
        // Heat fills the resource's first placeholder and cool the second.
        return context.getString(R.string.auto_setpoint, heat, cool)
    }

    companion object {

    }
}
