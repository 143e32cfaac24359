/*
 * Gives each sensor-group screen a fixed route string through one sealed base class.
 */
package com.velnoren.sensi.sensorgroups

sealed class SensorGroupDestinations(val route: String) {

}
