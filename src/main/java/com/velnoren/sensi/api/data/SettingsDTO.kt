/*
 * A settings payload decoded as a SocketIoResponse, with snake_case wire keys mapped onto
 * camelCase properties.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of these properties has a default, so decoding fails if any of the four keys is missing.
 */
@Serializable
data class SettingsDTO(
    @SerialName("display_scale") val displayScale: String,
    @SerialName("heat_max_temp") val heatMaxTemp: Int,
    @SerialName("cool_min_temp") val coolMinTemp: Int,
    val deadband: Int
) : SocketIoResponse()
