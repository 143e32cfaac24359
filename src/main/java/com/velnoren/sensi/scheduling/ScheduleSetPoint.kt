/*
 * Sealed base for a setpoint at a time string; subclasses build display text from a Context.
 */
package com.velnoren.sensi.scheduling

import android.content.Context

sealed class ScheduleSetPoint(val time: String) {

    abstract fun formattedSetpoint(
        context: Context
    ): String

    /**
     * Computed once, at construction, from time.
     */
    val twelveHourTime = SetpointTimeUtil().twentyFourHourToTwelveHourString(time)

    companion object
}
