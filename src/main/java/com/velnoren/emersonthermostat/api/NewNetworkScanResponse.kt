/*
 * Serializable wrapper around a list of WiFiNetworkResultEntity entries under networks.
 */
package com.velnoren.emersonthermostat.api

import kotlinx.serialization.Serializable

@Serializable
data class NewNetworkScanResponse(
    val networks: List<WiFiNetworkResultEntity>
)
