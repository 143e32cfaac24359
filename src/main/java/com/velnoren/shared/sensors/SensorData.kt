/*
 * Holds one sensor's display-ready fields and status flags as a value.
 */
package com.velnoren.shared.sensors

data class SensorData(
    val id: String,
    val name: String,
    val tempAndHumidity: String,
    val battery: SensorBatteryLevel,
    val isActive: Boolean,
    val hasError: Boolean
) {
    /**
     * Empty, so extensions can be declared on SensorData.Companion.
     */
    companion object
}
