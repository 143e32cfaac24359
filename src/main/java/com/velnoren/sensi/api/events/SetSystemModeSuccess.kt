/*
 * Serializable record holding the mode string from a successful system-mode reply.
 */
package com.velnoren.sensi.api.events

import kotlinx.serialization.Serializable

@Serializable
data class SetSystemModeSuccess(
    val mode: String,
)
