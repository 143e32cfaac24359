/*
 * Exposes enabled, mode and target_percent as properties read and written straight through the
 * given map.
 */
package com.velnoren.sensi.support

@SocketThermostatTagMarker
class HumidificationBuilder(val map: MutableMap<String, Any?>) {
  var enabled: String? by map
  var mode: String? by map
  var target_percent: Double? by map
}
