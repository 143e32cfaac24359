/*
 * Exposes five nullable mode strings that read and write entries of the caller-supplied map.
 */
package com.velnoren.sensi.support

@SocketThermostatTagMarker
class OperatingModeSettingsBuilder(map: MutableMap<String, Any?>) {
    var off: String? by map
    var heat: String? by map
    var cool: String? by map
    var aux: String? by map
    var auto: String? by map
}
