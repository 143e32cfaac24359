/*
 * SensorClickEvent case pairing a string id with a setActive flag.
 */
package com.velnoren.sensi.sensors

data class SelectedSensor(val id: String, val setActive:Boolean)  : SensorClickEvent()
