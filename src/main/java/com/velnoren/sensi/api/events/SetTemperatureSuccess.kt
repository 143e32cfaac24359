/*
 * Successful set-temperature reply, mapping the JSON keys target_temp and current_temp to
 * camelCase properties and reading mode by its own name.
 */
package com.velnoren.sensi.api.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetTemperatureSuccess(@SerialName(value = "target_temp") val targetTemp: Double,
                                 @SerialName(value = "current_temp") val currentTemp: Double,
                                 @Suppress("unused") val mode: String)
