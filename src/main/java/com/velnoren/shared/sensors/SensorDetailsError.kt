/*
 * Wraps the error text for one sensor as a value with structural equality.
 */
package com.velnoren.shared.sensors

data class SensorDetailsError(
    val sensorErrorString: String
)
