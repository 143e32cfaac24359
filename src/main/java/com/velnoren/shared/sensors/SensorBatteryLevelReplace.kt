/*
 * Singleton SensorBatteryLevel case carrying no charge value, only its type.
 */
package com.velnoren.shared.sensors

object SensorBatteryLevelReplace : SensorBatteryLevel()
