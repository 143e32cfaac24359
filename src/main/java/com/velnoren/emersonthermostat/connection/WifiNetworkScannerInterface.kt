/*
 * Contract for a Wi-Fi scanner: start a scan, and observe scan result lists and scan alerts.
 */
package com.velnoren.emersonthermostat.connection

import com.velnoren.emersonthermostat.utils.ScanResultWrapper

import io.reactivex.Observable

interface WifiNetworkScannerInterface {
    val alertObservable: Observable<WifiScanAlertMessage>
    val wifiResultObservable: Observable<List<ScanResultWrapper>>

    fun scanForSensiThermostats()
}
