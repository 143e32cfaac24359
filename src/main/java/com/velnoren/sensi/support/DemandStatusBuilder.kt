/*
 * Stores per-stage demand values and a last field in the caller's map.
 */
package com.velnoren.sensi.support

@SocketThermostatTagMarker
class DemandStatusBuilder(map: MutableMap<String, Any?>) {
    var heat: Double? by map
    var cool: Double? by map
    var aux: Double? by map
    var fan: Double? by map
    var last: String? by map
}
