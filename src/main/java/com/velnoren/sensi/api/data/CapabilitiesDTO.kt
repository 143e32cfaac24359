/*
 * Serializable capability data, mapping snake_case JSON keys onto camelCase properties.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing stage counts decode as 0 and missing operating_mode_settings as SystemModesDTO(); both
 * setpoints have no default, so they must be present.
 */
@Serializable
data class CapabilitiesDTO(
    @SerialName("indoor_stages") val indoorStages: Int = 0,
    @SerialName("outdoor_stages") val outdoorStages: Int = 0,
    @SerialName("min_heat_setpoint") val minHeatSetpoint: Int,
    @SerialName("max_cool_setpoint") val maxCoolSetpoint: Int,
    @SerialName("operating_mode_settings") val systemModes: SystemModesDTO = SystemModesDTO(),
) : SocketIoResponse()
