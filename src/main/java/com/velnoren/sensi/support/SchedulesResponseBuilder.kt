/*
 * Collects schedule fields in a backing map through map-delegated properties and returns that same
 * map as the response.
 */
package com.velnoren.sensi.support

@SchedulesTagMarker
class SchedulesResponseBuilder {
    private val map = mutableMapOf<String, Any>()

    /**
     * Reading any of these properties before assigning it throws, because the delegate looks up a
     * key that isn't there yet.
     */
    var icd_id: String by map

    var auto: List<Map<String, Any>> by map

    var cool: List<Map<String, Any>> by map

    var heat: List<Map<String, Any>> by map

    fun toSchedulesReponse(): Map<String, Any> {
        return map
    }
}
