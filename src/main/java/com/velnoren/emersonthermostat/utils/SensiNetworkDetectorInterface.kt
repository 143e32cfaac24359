/*
 * Contract for reporting the thermostat Wi-Fi connection status and its Network; call onCleared to
 * stop monitoring.
 */
package com.velnoren.emersonthermostat.utils

import android.net.Network
import io.reactivex.Observable

interface SensiNetworkDetectorInterface {
    val isConnectedObservable: Observable<Boolean>
    val networkObservable: Observable<Network>
    fun onCleared()
}
