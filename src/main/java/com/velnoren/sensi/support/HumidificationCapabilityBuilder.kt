/*
 * Reads and writes humidity capability types, min, max and step directly as entries in the given
 * map.
 */
package com.velnoren.sensi.support

@SocketThermostatTagMarker
class HumidificationCapabilityBuilder(map: MutableMap<String, Any?>) {
  var types: List<String> by map
  var min: Double? by map
  var max: Double? by map
  var step: Double? by map
}
