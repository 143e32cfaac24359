/*
 * Builds one schedule as a map keyed by property name.
 */
package com.velnoren.sensi.support

@SchedulesTagMarker
class ScheduleBuilder {
    private val map = mutableMapOf<String, Any?>()

    var icd_id: String? by map
    var id: Int? by map
    var scale : String? by  map
    var mode: String by map
    var name : String  by map
    var schedule : Map<String, Any> by map
    var is_active : Boolean by map

    /**
     * Returns the backing map itself, holding only assigned keys; reading an unset property
     * throws.
     */
    fun toSchedule() = map as Map<String, Any>
}
