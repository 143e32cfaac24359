/*
 * Manages one thermostat network by SSID through prepare, then connect, then close. prepare must
 * succeed before connect; close forgets the network and undoes any Wi-Fi enabling, after which
 * prepare and connect throw.
 */
package com.velnoren.emersonthermostat.connection

import android.util.Log

import io.reactivex.Observable

class ThermostatConnection(
        private val ssid: String,
        private val wifiSettingManager: WifiSettingManagerInterface,
        private val wifiConnector: WifiConnectorInterface) {

    /**
     * Passed straight through from the connector, so it also carries events from any other
     * connection sharing that connector.
     */
    val connectionStatusObservable: Observable<SensiNetworkEvent> =
            wifiConnector.networkConnectionStatusObservable
    val wifiSettingObservable: Observable<WifiState> = wifiSettingManager.wifiStatusObservable

    var isPrepared = false
        private set
    var isClosed = false
        private set

    fun prepare() {
        if (isClosed) {
            throw IllegalStateException("Connection was already closed")
        }
        wifiSettingManager.enableWifi()
        // Stays false if removing the saved network fails, which makes connect throw.
        isPrepared = wifiConnector.removeNetwork(ssid)
    }

    fun connect(password: String? = null) {
        Log.d("ThermostatConnection", "Connecting")
        if (!isPrepared) {
            throw IllegalStateException("Connection was not prepared")
        }

        if (isClosed) {
            throw IllegalStateException("Connection was already closed")
        }

        wifiSettingManager.enableWifi()
        wifiConnector.connectToSSID(ssid, password)
    }

    fun close() {
        Log.d("ThermostatConnection", "Closing Connection")
        isClosed = true
        wifiConnector.removeNetwork(ssid)
        wifiSettingManager.resetWifi()
    }
}
