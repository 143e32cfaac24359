package com.velnoren.sensi.support

@SocketThermostatTagMarker
class HumidificationControlBuilder(val map: MutableMap<String, Any?>) {
  /**
   * Copy of any existing humidity_control map, or empty if absent; a non-map value throws
   * ClassCastException.
   */
  var humidity_control: MutableMap<String, Any?> =
      (map["humidity_control"] as MutableMap<String, Any?>?)?.toMutableMap() ?: mutableMapOf()
  var status: String? by map

  fun humidification(init: HumidificationBuilder.() -> Unit) {
    HumidificationBuilder(humidity_control).apply(init)
    // Both sections store this one map object, so fields set in either appear under both.
    map["humidification"] = humidity_control
  }

  fun dehumidification(init: HumidificationBuilder.() -> Unit) {
    HumidificationBuilder(humidity_control).apply(init)
    map["dehumidification"] = humidity_control
  }
}
