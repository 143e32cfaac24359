/*
 * Stores firmware, bootloader and wifi version strings as entries in the given map.
 */
package com.velnoren.sensi.support

@ThermostatInfoTagMarker
class ImagesBuilder(map: MutableMap<String, Any?>) {
  var firmware_version: String? by map
  var bootloader_version: String? by map
  var wifi_version: String? by map
}
