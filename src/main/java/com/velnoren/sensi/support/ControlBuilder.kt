/*
 * Holds a mode and per-device settings in the given map; reading devices before it is set throws.
 */
package com.velnoren.sensi.support

@SocketThermostatTagMarker
class ControlBuilder(map: MutableMap<String, Any?>) {
    var mode: String? by map
    var devices: Map<String, String> by map
}
