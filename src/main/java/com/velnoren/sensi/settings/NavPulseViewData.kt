/*
 * Bundles a connection flag, optional title and message string resource IDs, and a service state.
 */
package com.velnoren.sensi.settings

import androidx.annotation.StringRes

data class NavPulseViewData(
    val isConnected: Boolean,
    @StringRes val title: Int? = null,
    @StringRes val message: Int? = null,
    val serviceState: ServiceState
)
