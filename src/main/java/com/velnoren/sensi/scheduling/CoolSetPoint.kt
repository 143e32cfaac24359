/*
 * Schedule set point carrying only a cooling target, formatted through a string resource taking
 * that single value.
 */
package com.velnoren.sensi.scheduling

import android.content.Context
import com.velnoren.sensi.R

data class CoolSetPoint(
    private val _time: String,
    val cool: Int,
) : ScheduleSetPoint(_time) {

    override fun formattedSetpoint(context: Context): String =
        context.getString(R.string.cool_setpoint, cool)

    companion object {

    }
}
