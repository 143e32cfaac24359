package com.velnoren.sensi.support

@SocketThermostatTagMarker
class HumidificationControlCapabilityBuilder(val map: MutableMap<String, Any?>) {
  /**
   * Copy of any existing humidity_control map, or empty if absent; a non-map value throws
   * ClassCastException.
   */
  var humidity_control: MutableMap<String, Any?> =
      (map["humidity_control"] as MutableMap<String, Any?>?)?.toMutableMap() ?: mutableMapOf()

  fun humidification(init: HumidificationCapabilityBuilder.() -> Unit) {
    val section = humidity_control.toMutableMap()
    HumidificationCapabilityBuilder(section).apply(init)
    map["humidification"] = section
  }

  fun dehumidification(init: HumidificationCapabilityBuilder.() -> Unit) {
    val section = humidity_control.toMutableMap()
    HumidificationCapabilityBuilder(section).apply(init)
    // Each section stores its own copy of humidity_control, so fields set in one do not appear in the other.
    map["dehumidification"] = section
  }
}
