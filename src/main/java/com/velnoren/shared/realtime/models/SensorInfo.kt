package com.velnoren.shared.realtime.models

import com.velnoren.shared.restclient.models.Sensor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sensor info reported by the thermostat.
 *
 * @property activeGroupId The ID for the group.
 * @property numberOfParticipatingSensors The number of participating sensors.
 * @property numberOfSensors The number of sensors.
 * @property sensorErrors The errors reported for the sensors.
 */
@Serializable
data class SensorInfo (
    @SerialName("active_group_id")
    val activeGroupId: Int,
    @SerialName("num_participating_sensors")
    val numberOfParticipatingSensors: Int,
    @SerialName("num_sensors")
    val numberOfSensors: Int,
    @SerialName("sensor_errors")
    val sensorErrors: List<Sensor.Error>
): ThermostatState()
