/*
 * Builds a weekly schedule map with one optional entry per day key, mon through sun; unassigned
 * days are absent.
 */
package com.velnoren.sensi.support

@SchedulesTagMarker
class ScheduleDaysBuilder {
    private val map = mutableMapOf<String, Any>()

    var mon: MutableMap<String, Any> by map
    var tue: MutableMap<String, Any> by map
    var wed: MutableMap<String, Any> by map
    var thu: MutableMap<String, Any> by map
    var fri: MutableMap<String, Any> by map
    var sat: MutableMap<String, Any> by map
    var sun: MutableMap<String, Any> by map

    /**
     * Returns the live backing map, so later assignments on this builder still show in it.
     */
    fun toScheduleDay() = map as Map<String, Any>
}
