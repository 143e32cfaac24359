/*
 * Group of days sharing schedule set points, identified by a random UUID string; daysLabel maps
 * the day set to string resource ids for display.
 */
package com.velnoren.sensi.scheduling

import com.velnoren.sensi.R
import java.util.UUID

sealed class DayGroup {
    abstract val days: Set<Day>
    abstract val setPoints: Set<ScheduleSetPoint>
    var id: String = UUID.randomUUID().toString()
        private set

    /**
     * Each subtype's copy gets new collections and a new UUID, so also resets id to keep the copy
     * matched to the original.
     */
    fun copy(): DayGroup = when (this) {
        is SortedDayGroup -> this.copy(days = this.days.toSortedSet(), _setPoints = this.setPoints.toSet())
        is MutableDayGroup -> this.copy(days = this.days.toMutableSet(), setPoints = this.setPoints.toMutableSet())
    }.also { it.id = id }

    fun daysLabel(): IntArray {
        return when {
            days.isEmpty() -> intArrayOf(R.string.no_days_selected)
            days.size == 7 -> intArrayOf(R.string.all_week)
            days == setOf(Sat(), Sun()) -> intArrayOf(R.string.weekend)
            days == setOf(Mon(), Tue(), Wed(), Thu(), Fri()) -> intArrayOf(R.string.weekdays)
            else -> days.sortedBy { it.index }.map { it.shortNameRes }.toIntArray()
        }
    }
}
