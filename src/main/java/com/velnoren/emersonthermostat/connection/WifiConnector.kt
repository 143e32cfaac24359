/*
 * Joins a Wi-Fi network by SSID and reports through statusSubject whether the process got bound to
 * it. connectToSSID adds and enables a configuration, starts a timeout that emits Disconnected,
 * and registers a network callback that binds the process and emits Connected. removeNetwork
 * deletes the saved configuration, unregisters that callback and unbinds the process. The single
 * networkCallback field is shared state, so each connect replaces the previous callback.
 */
package com.velnoren.emersonthermostat.connection

import android.net.ConnectivityManager
import android.net.Network
import android.net.wifi.WifiConfiguration

import com.velnoren.emersonthermostat.VersionProvider
import com.velnoren.emersonthermostat.modules.WifiModule
import com.velnoren.emersonthermostat.utils.WifiConfigurationWrapper
import com.velnoren.emersonthermostat.utils.WifiManagerWrapper

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.TimerTask

class WifiConnector(
        private val wifiModule: WifiModule,
        private val wifiManager: WifiManagerWrapper = wifiModule.getWifiManager(),
        private val wifiSettingManager: WifiSettingManagerInterface = wifiModule.getWifiSettingManager(),
        private val connectivityManagerWrapper: ConnectivityManagerWrapper = wifiModule.getConnectivityManagerWrapper(),
        private val versionProvider: VersionProvider = wifiModule.getVersionWrapper()
) : WifiConnectorInterface {
    /**
     * A PublishSubject keeps no history, so subscribers see only events sent after they subscribe.
     */
    private val statusSubject: Subject<SensiNetworkEvent> = PublishSubject.create()
    var networkCallback: ConnectivityManager.NetworkCallback? = null

    override val networkConnectionStatusObservable: Observable<SensiNetworkEvent> = statusSubject

    override fun connectToSSID(ssid: String, password: String?) {
        val wifiConfig = WifiConfiguration()

        // WifiConfiguration expects a text SSID and passphrase wrapped in double quotes, e.g.
        // Sensi becomes "Sensi".
        wifiConfig.SSID = "\"$ssid\""
        wifiConfig.status = WifiConfiguration.Status.ENABLED

        // No password means an open network; otherwise WPA2 personal (RSN with PSK) accepting TKIP
        // or CCMP.
        if (password == null) {
            wifiConfig.allowedKeyManagement = bitSetOf(WifiConfiguration.KeyMgmt.NONE)
        } else {
            wifiConfig.preSharedKey = "\"$password\""
            wifiConfig.allowedGroupCiphers = bitSetOf(WifiConfiguration.GroupCipher.TKIP, WifiConfiguration.GroupCipher.CCMP)
            wifiConfig.allowedKeyManagement = bitSetOf(WifiConfiguration.KeyMgmt.WPA_PSK)
            wifiConfig.allowedPairwiseCiphers = bitSetOf(WifiConfiguration.PairwiseCipher.TKIP, WifiConfiguration.PairwiseCipher.CCMP)
            wifiConfig.allowedProtocols = bitSetOf(WifiConfiguration.Protocol.RSN)
        }

        // Reports Disconnected unless the connection succeeds within 15 seconds
        val timer = wifiModule.getTimer()

        timer.schedule(object : TimerTask() {
            override fun run() {
                statusSubject.onNext(SensiNetworkEvent.Disconnected)
            }
        }, 15_000)

        // -1 signals that the configuration could not be added; the network is then not enabled,
        // though the callback is still registered and the timeout still runs.
        val netId = wifiManager.addNetwork(WifiConfigurationWrapper(wifiConfig))

        if (netId != -1) {
            wifiManager.enableNetwork(netId, true)
        }

            // Unregister any earlier callback first so only one stays registered for this
            // connector.
            networkCallback?.let {
                connectivityManagerWrapper.unregisterNetworkCallback(it)
            }

            this.networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // onAvailable can fire for any network matching networkRequest, so only the
                    // target SSID binds the process and emits Connected.
                    if (wifiManager.getConnectionInfo()?.ssid?.contains(ssid) == true // the reported ssid may be in quotes
                    ) {
                        connectivityManagerWrapper.bindProcessToNetwork(network)
                        statusSubject.onNext(SensiNetworkEvent.Connected)
                        // Cancelling the timer drops the pending Disconnected report.
                        timer.cancel()
                    }
                }
            }

            networkCallback?.let {
                connectivityManagerWrapper.registerNetworkCallback(wifiModule.networkRequest, it)
            }
    }

    override fun removeNetwork(ssid: String?): Boolean {
        wifiSettingManager.enableWifi()

        // singleOrNull yields null when no saved entry matches or more than one does; then nothing
        // is removed and the result is true.
        val existingConnection = wifiManager.getConfiguredNetworks().singleOrNull { it.SSID == "\"$ssid\"" }
        val result = existingConnection?.networkId?.let { wifiManager.removeNetwork(it) } ?: true

        if (networkCallback != null) {
            connectivityManagerWrapper.unregisterNetworkCallback(networkCallback!!)
            networkCallback = null
        }

        // Undoes the binding made in onAvailable, and runs on every call even if no binding was
        // made.
        connectivityManagerWrapper.bindProcessToNetwork(null)

        return result
    }
}
