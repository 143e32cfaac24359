/*
 * Stores circulating fan settings as typed properties backed by the caller's map.
 */
package com.velnoren.sensi.support

@SocketThermostatTagMarker
class CirculatingFanBuilder(map: MutableMap<String, Any?>) {
    var enabled: String? by map
    var duty_cycle: Double? by map
}
