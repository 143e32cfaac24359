/*
 * Serializable holder for a MAC identifier, mapped from the JSON key mac_addr.
 */
package com.velnoren.emersonthermostat.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MacIdResponse(
    @SerialName("mac_addr")
    val macId: String
)
