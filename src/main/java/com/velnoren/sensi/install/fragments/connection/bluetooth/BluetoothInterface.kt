package com.velnoren.sensi.install.fragments.connection.bluetooth

import com.velnoren.emersonthermostat.data.NetworkSecurity
import com.velnoren.emersonthermostat.data.messages.Network
import com.velnoren.sensi.install.fragments.connection.bluetooth.services.HvacConfigService
import com.polidea.rxandroidble2.RxBleClient
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Type agnostic rxjava interface wrapper for a Bluetooth connection with a thermostat
 */
interface BluetoothInterface {

    /**
     * Emits RxBleClient.State values, such as whether Bluetooth is enabled and ready.
     */
    fun observeBluetoothConnectionState(): Observable<RxBleClient.State>

    /**
     * Reads the thermostat's Wi-Fi mac address.
     */
    fun readWifiMacAddress(): Observable<String>

    /**
     * Write hvac config to thermostat
     */
    fun provisionThermostat(hvacConfig: BluetoothHvacConfig): Completable

    /**
     * Observes Wifi scan results for wireless networks
     */
    fun observeWiFiScanResults(): Observable<List<Network>>

    /**
     * Set up SSID password through thermostat
     */
    fun sendWifiCredentials(ssid: String, password: String?, securityMode: NetworkSecurity): Completable

    /**
     * Observer for network config status
     */
    fun observeNetworkConfigStatus(icdId: String): Completable

    /**
     * Emits ConfigReceivedStatus values for the HVAC configuration that provisionThermostat
     * writes.
     */
    fun observeHvacConfigurationStatus(): Observable<HvacConfigService.ConfigReceivedStatus>
}
