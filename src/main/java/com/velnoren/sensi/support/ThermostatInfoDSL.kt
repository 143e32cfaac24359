/*
 * Runs a configuration block on a fresh InfoBuilder and returns the map from toThermostatInfo.
 */
package com.velnoren.sensi.support

@ThermostatInfoTagMarker
fun info(init: InfoBuilder.() -> Unit): Map<String, Any?> = InfoBuilder().run {
    init()
    toThermostatInfo()
}
