/*
 * Contract for editing a schedule setpoint: heat and cool updates report success as a Boolean,
 * time updates return a nullable string, and removal can be checked per index.
 */
package com.velnoren.sensi.scheduling

import com.velnoren.sensi.thermostat.SetpointLimitSetting

interface EditSetpointEvent {
    fun updateHeat(updatedValue: Int):Boolean
    fun updateCool(updatedValue: Int):Boolean
    fun updateTime(newTimeInTwentyFourHour: String):String?
    fun setpointLimits(): SetpointLimitSetting
    fun editScheduleSetpoint():ScheduleSetPoint?
    fun removeSetpoint(dayGroupIndex:Int,setpoint:ScheduleSetPoint):Boolean
    fun isSetpointDeletable(index:Int): Boolean

}
