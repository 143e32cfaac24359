/*
 * Collects thermostat info fields into a map, with the version strings nested as a map under the
 * "images" key.
 */
package com.velnoren.sensi.support

@ThermostatInfoTagMarker
class InfoBuilder {
  private val map: MutableMap<String, Any?> = mutableMapOf()
  private val images: MutableMap<String, Any?> = mutableMapOf()

  var wifi_mac_address: String? by map
  var test_date: String? by map
  var build_date: String? by map
  var serial_number: String? by map
  var model_number: String? by map
  var unique_hardware_id: Int? by map

  fun images(init: ImagesBuilder.() -> Unit) {
    ImagesBuilder(images).apply(init)
    // The same images map is reused on every call, so repeated calls add to earlier values rather
    // than replacing them.
    map["images"] = images
  }

  fun toThermostatInfo(): Map<String, Any?> {
    return map
  }
}
