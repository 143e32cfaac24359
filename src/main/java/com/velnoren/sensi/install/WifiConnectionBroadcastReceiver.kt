/*
 * Tries to move the device back to a remembered Wi-Fi network when a broadcast arrives while it is
 * connected to a different known SSID. rememberCurrentSsid stores the current SSID first. Each
 * later onReceive compares the live SSID with it, logs the network state to Timber and analytics,
 * and looks for a saved configuration with the remembered SSID. A network is enabled only when
 * exactly one saved configuration matches.
 */
package com.velnoren.sensi.install

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager

import com.common.IAnalyticsWrapper

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

import timber.log.Timber

class WifiConnectionBroadcastReceiver(
    private val wifiManager: WifiManager,
    override val di: DI
) : BroadcastReceiver(), DIAware {
    /**
     * Set only by rememberCurrentSsid. onReceive reads it but never updates it, so the remembered
     * network stays fixed until the next call.
     */
    private var lastSsid = ""

    val analyticsWrapper: IAnalyticsWrapper by instance()

    /**
     * Re-enables the remembered network when the device has switched to a different known SSID.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.d("WifiConnectionBroadcastReceiver.onReceive Creating wifi connection broadcast receiver")

        val networkInfo: NetworkInfo? = intent?.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)

        if (wifiManager.connectionInfo.ssid != lastSsid && wifiManager.connectionInfo.ssid != WifiManager.UNKNOWN_SSID) {
            Timber.e("WifiConnectionBroadcastReceiver: Conflicting SSIDs")
            Timber.e("WifiConnectionBroadcastReceiver: NetworkState = %s", networkInfo?.state)

            analyticsWrapper.addEvent("NetworkState", mapOf("Value" to networkInfo?.state))

            // Look for exactly one configured network matching the remembered SSID:
            val configuredNetworks = wifiManager.configuredNetworks

            // Stays null unless exactly one saved configuration has the remembered SSID. With
            // saved A, B, A and lastSsid A, the first A is taken, then the second A clears result
            // and stops the scan.
            var result: WifiConfiguration? = null
            if (configuredNetworks != null) {
                var numberOfMatches = 0

                for (config in configuredNetworks) {
                    if (config.SSID == lastSsid) {
                        numberOfMatches++
                        if (numberOfMatches == 1) {
                            result = config
                        } else {
                            result = null
                            break
                        }
                    }
                }
            }

            if (result != null) {
                // The boolean from enableNetwork goes only to analytics; nothing else checks it.
                val conneced = wifiManager.enableNetwork(result.networkId, true)
                analyticsWrapper.addEvent("EnableNetwork", mapOf("Value" to conneced))
            }
        }
    }

    fun rememberCurrentSsid() {
        lastSsid = wifiManager.connectionInfo.ssid
    }
}
