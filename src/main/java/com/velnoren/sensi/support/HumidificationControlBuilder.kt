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
    val section = humidity_control.toMutableMap()
    HumidificationBuilder(section).apply(init)
    // Each section stores its own copy of humidity_control, so fields set in one do not appear in the other.
    map["humidification"] = section
  }

  fun dehumidification(init: HumidificationBuilder.() -> Unit) {
    val section = humidity_control.toMutableMap()
    HumidificationBuilder(section).apply(init)
    map["dehumidification"] = section
  }
}
