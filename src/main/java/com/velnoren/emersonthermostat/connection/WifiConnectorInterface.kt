/*
 * Joins or forgets a Wi-Fi network by SSID and streams the resulting connection events.
 */
package com.velnoren.emersonthermostat.connection

import io.reactivex.Observable

interface WifiConnectorInterface {

    val networkConnectionStatusObservable: Observable<SensiNetworkEvent>
    fun connectToSSID(ssid: String, password: String? = null)
    fun removeNetwork(ssid: String?): Boolean
}
