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
    HumidificationCapabilityBuilder(humidity_control).apply(init)
    map["humidification"] = humidity_control
  }

  fun dehumidification(init: HumidificationCapabilityBuilder.() -> Unit) {
    HumidificationCapabilityBuilder(humidity_control).apply(init)
    // Both sections store this one map object, so fields set in either appear under both.
    map["dehumidification"] = humidity_control
  }
}
