/*
 * Names the sensor-group list screen as a singleton destination with its route.
 */
package com.velnoren.sensi.sensorgroups

object SensorGroupList : SensorGroupDestinations("sensor_groups_list") {}
