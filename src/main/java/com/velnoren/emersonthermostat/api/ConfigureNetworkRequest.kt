package com.velnoren.emersonthermostat.api

import kotlinx.serialization.Serializable

/**
 * Request body for configuring the network
 */
@Serializable
data class ConfigureNetworkRequest(
    val ssid: String,
    val key: String?,
    val security: Int
)
