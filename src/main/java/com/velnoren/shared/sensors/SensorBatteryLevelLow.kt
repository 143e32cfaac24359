/*
 * Declares the singleton low level among the sensor battery levels.
 */
package com.velnoren.shared.sensors

object SensorBatteryLevelLow : SensorBatteryLevel()
