/*
 * Turns Wi-Fi on when needed and records under wifi_enabled_select_sensi that this code did so, so
 * resetWifi turns it back off while Wi-Fi the user had on stays on. wifiStatusObservable also
 * enables Wi-Fi on subscription and then reports each Wi-Fi state broadcast.
 */
package com.velnoren.emersonthermostat.connection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager

import com.common.Storage
import com.velnoren.emersonthermostat.utils.WifiManagerWrapper

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class WifiSettingManager(
        applicationContext: Context,
        private val wifiManager: WifiManagerWrapper,
        private val storage: Storage) : WifiSettingManagerInterface {
    private val wifiStateSubject: PublishSubject<WifiState> = PublishSubject.create()
    /**
     * share() registers the receiver once for all subscribers and unregisters it when the last one
     * disposes; the receiver declared below is read only when a subscription runs this lambda.
     */
    override val wifiStatusObservable: Observable<WifiState> = wifiStateSubject
                .doOnSubscribe {
                    enableWifi()
                    Timber.d("WifiSettingManager.wifiStatusObservable Registering wifi state broadcast receiver")
                    applicationContext.registerReceiver(wifiStatusReceiver, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
                }
                .doOnDispose {
                    Timber.d("WifiSettingManager.wifiStatusObservable Unregistering wifi state broadcast receiver")
                    applicationContext.unregisterReceiver(wifiStatusReceiver)
                }
                .share()
    private val wifiStatusReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Timber.d("wifiStatusReceiver.onReceive")
            wifiStateSubject.onNext(WifiState.get(wifiManager.getWifiState()))
        }
    }

    override fun enableWifi() {
        if (!wifiManager.isWifiEnabled()) {
            // The flag is stored only when Wi-Fi was off, so an earlier true flag survives calls
            // made while Wi-Fi is on.
            storage.storeBooleanValue("wifi_enabled_select_sensi", true)
            wifiManager.setWifiEnabled(true)
        }
    }

    override fun resetWifi() {
        // A null or false flag does nothing; a true one is cleared and Wi-Fi is turned off.
        storage.getBooleanValue("wifi_enabled_select_sensi")
                ?.takeIf { it }
                ?.let {
                    storage.storeBooleanValue("wifi_enabled_select_sensi", false)
                    wifiManager.setWifiEnabled(false)
                }
    }
}
