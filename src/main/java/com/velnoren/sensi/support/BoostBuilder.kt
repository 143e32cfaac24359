/*
 * Reads and writes the heat, cool and aux values through the given map.
 */
package com.velnoren.sensi.support

@SocketThermostatTagMarker
class BoostBuilder(map: MutableMap<String, Any?>) {
    /**
     * The map key is the property name, and reading a key that is absent throws.
     */
    var heat: String? by map
    var cool: String? by map
    var aux: String? by map
}
