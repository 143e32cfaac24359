package com.velnoren.sensi.api.events

import kotlinx.serialization.Serializable

/**
 * Response from a [SetFanModeEvent] send operation.
 */
@Serializable
data class SetFanModeSuccess(
    /**
     * The mode that was set
     */
    val mode: String
)
