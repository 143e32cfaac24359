package com.velnoren.emersonthermostat.api

import kotlinx.serialization.Serializable

/**
 * Accessory status response; every field is optional.
 */
@Serializable
data class AccessoryStatusResponse(
    // Status fields
    val configured: Int? = null,
    val status: Int? = null,
    
    // Failure fields
    val failure_cnt: Int? = null,
    val failure: String? = null
)
