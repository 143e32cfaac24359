/*
 * Serializable outdoor sensor record; temperature may be null, and state reuses the shared
 * Sensor.State type.
 */
package com.velnoren.sensi.api.models

import com.velnoren.shared.restclient.models.Sensor
import kotlinx.serialization.Serializable

@Serializable
data class OutdoorSensor(
    val id: String,
    val name: String,
    val temperature: Double?,
    val state: Sensor.State,
)
