/*
 * Reads and writes fan capability limits in the given map, keyed by property name.
 */
package com.velnoren.sensi.support

@SocketThermostatTagMarker
class CirculatingFanCapabilityBuilder(map: MutableMap<String, Any?>) {
    var capable: String? by map
    var max_duty_cycle: Double? by map
    var min_duty_cycle: Double? by map
    var step: Double? by map
}
