/*
 * Immutable detail record for one sensor: text fields, colored signal and battery labels, and an
 * optional error.
 */
package com.velnoren.shared.sensors

data class SensorDetails(
    val name: String,
    val temperature: String,
    val humidity: String,
    val signalStrength: ColoredString,
    val battery: ColoredString,
    val sensorId: String,
    val firmwareVersion: String,
    val sensorError: SensorDetailsError?
)
