/*
 * Models the JSON body reporting whether a thermostat is online.
 */
package com.velnoren.sensi.api.thermostat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThermostatOnline(
    @SerialName("is_online") val online: Boolean
)
