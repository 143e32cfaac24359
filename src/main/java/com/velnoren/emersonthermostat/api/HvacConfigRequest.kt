/*
 * Serializable payload with three byte-sized HVAC settings: indoor, outdoor and ob.
 */
package com.velnoren.emersonthermostat.api

import kotlinx.serialization.Serializable

@Serializable
data class HvacConfigRequest(
    val indoor: Byte,
    val outdoor: Byte,
    val ob: Byte
)
