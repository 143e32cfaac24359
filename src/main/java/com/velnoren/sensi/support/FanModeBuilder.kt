/*
 * Stores the on, auto and smart fan mode settings in the given map.
 */
package com.velnoren.sensi.support

@SocketThermostatTagMarker
class FanModeBuilder(map: MutableMap<String, Any?>) {
    var on: String? by map
    var auto: String? by map
    var smart: String? by map
}
