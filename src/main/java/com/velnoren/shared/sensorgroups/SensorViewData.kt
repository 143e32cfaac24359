/*
 * Holds one sensor's id, name and type for display; the empty companion allows extensions.
 */
package com.velnoren.shared.sensorgroups

import com.velnoren.shared.restclient.models.Sensor

data class SensorViewData(val id: String, val name: String, val type: Sensor.Type) {
    companion object
}
