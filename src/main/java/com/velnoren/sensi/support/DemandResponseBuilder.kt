/*
 * Stores demand response event fields in the caller's map, so each assignment changes that map.
 */
package com.velnoren.sensi.support

@SocketThermostatTagMarker
class DemandResponseBuilder(map: MutableMap<String, Any?>) {
    /**
     * Reading a property before its key exists throws NoSuchElementException, while a stored null
     * reads as null.
     */
    var event_id: String? by map
    var event_status: String? by map
    var start_time: Double? by map
    var end_time: Double? by map
    var pre_duration: Double? by map
    var pre_gap: Double? by map
    var criticality: String? by map
    var duty_cycle: Double? by map
    var notification_time: Double? by map
}
