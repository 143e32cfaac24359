/*
 * DayGroup whose days and setpoints can be changed in place.
 */
package com.velnoren.sensi.scheduling

data class MutableDayGroup(
    override val days: MutableSet<Day>,
    override val setPoints: MutableSet<ScheduleSetPoint>
) : DayGroup()
