/*
 * A day group whose set points come out ordered by their time string, using an insertion-ordered
 * set built once at construction.
 */
package com.velnoren.sensi.scheduling

import java.util.SortedSet

data class SortedDayGroup(
    override val days: SortedSet<Day>,
    private val _setPoints: Set<ScheduleSetPoint>
) : DayGroup() {
    private val sortedSetPoints: Set<ScheduleSetPoint> = _setPoints.sortedBy { it.time }.toSet()
    override val setPoints: Set<ScheduleSetPoint>
        get() = sortedSetPoints
}
