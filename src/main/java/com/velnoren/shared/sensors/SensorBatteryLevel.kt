/*
 * Sealed type for a sensor's battery level, letting when checks be exhaustive.
 */
package com.velnoren.shared.sensors

sealed class SensorBatteryLevel
