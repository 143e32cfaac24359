/*
 * Starts Wi-Fi scans and exposes their results and alerts, then turns a chosen scan result into a
 * ThermostatConnection. Every connection it creates shares this finder's one setting manager and
 * one connector.
 */
package com.velnoren.emersonthermostat.connection

import com.velnoren.emersonthermostat.utils.ScanResultWrapper

import io.reactivex.Observable

class ThermostatFinder(private val wifiScanner: WifiNetworkScannerInterface,
                       private val wifiSettingManager: WifiSettingManagerInterface,
                       private val wifiConnector: WifiConnectorInterface) {

    val wifiResultObservable: Observable<List<ScanResultWrapper>> = wifiScanner.wifiResultObservable
    val wifiAlertObservable: Observable<WifiScanAlertMessage> = wifiScanner.alertObservable

    fun create(scanResult: ScanResultWrapper): ThermostatConnection? {
        // Returns null when the scan result has no SSID.
        return scanResult.getSSID()?.let { ThermostatConnection(it, wifiSettingManager, wifiConnector) }
    }

    fun scan() {
        wifiSettingManager.enableWifi()
        wifiScanner.scanForSensiThermostats()
    }
}
