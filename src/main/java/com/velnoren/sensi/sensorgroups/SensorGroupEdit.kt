/*
 * Names the sensor-group edit screen as a singleton destination with its route.
 */
package com.velnoren.sensi.sensorgroups

object SensorGroupEdit : SensorGroupDestinations("sensor_groups_edit") {
}
