/*
 * Open wrapper over WifiManager; connectionInfo is re-read on each access and wraps the platform's
 * WifiInfo, or is null when none.
 */
package com.velnoren.emersonthermostat.utils

import android.net.wifi.WifiManager

open class WifiManagerWrapper(
    private val wifiManager: WifiManager
) {
    open val connectionInfo: WifiInfoWrapper?
        @Suppress("DEPRECATION")  // TODO: Research non-deprecated method
        get() = wifiManager.connectionInfo?.let {
            WifiInfoWrapper(it)
        }
}
