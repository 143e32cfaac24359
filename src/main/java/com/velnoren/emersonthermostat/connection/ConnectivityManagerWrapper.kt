/*
 * Exposes the active network info of the wrapped ConnectivityManager through one delegating call.
 */
package com.velnoren.emersonthermostat.connection

import android.net.ConnectivityManager
import android.net.NetworkInfo

class ConnectivityManagerWrapper(private val connectivityManager: ConnectivityManager) {

    fun getActiveNetworkInfo(): NetworkInfo? {
        return connectivityManager.activeNetworkInfo
    }
}
