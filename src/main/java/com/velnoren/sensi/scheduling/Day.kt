/*
 * Weekday type ordered by index; allDays holds one fresh instance of each of seven subclasses.
 */
package com.velnoren.sensi.scheduling

sealed class Day(val index: Int, val shortNameRes: Int, val singleInitialName: String) : Comparable<Day> {
    override fun compareTo(other: Day): Int {
        return index.compareTo(other.index)
    }

    companion object {
        val allDays: List<Day> = listOf(Mon(), Tue(), Wed(), Thu(), Fri(), Sat(), Sun())
    }
}
