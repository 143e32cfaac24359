/*
 * Holds an indoor and an outdoor sensor item; either may be null.
 */
package com.velnoren.shared.connectedaccessories

data class EimSensorViewData(val indoorSensor: EimSensorViewItem?, val outdoorSensor: EimSensorViewItem?)
