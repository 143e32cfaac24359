/*
 * Declares accessors that return Wi-Fi related objects, several of them wrapper types over
 * platform classes. Code that needs these objects can get them through this one interface.
 * Implementations decide whether each call builds a new instance or reuses one.
 */
package com.velnoren.emersonthermostat.modules

import android.net.NetworkRequest
import com.velnoren.emersonthermostat.VersionProvider
import com.velnoren.emersonthermostat.connection.ConnectivityManagerWrapper
import com.velnoren.emersonthermostat.connection.WifiSettingManagerInterface
import com.velnoren.emersonthermostat.utils.WifiManagerWrapper
import java.util.Timer

/**
 * WifiModule to provide WiFi Related properties
 */
interface WifiModule {

    fun getWifiSettingManager(): WifiSettingManagerInterface

    fun getConnectivityManagerWrapper(): ConnectivityManagerWrapper

    fun getNetworkRequest(): NetworkRequest

    /**
     * A java.util.Timer runs its scheduled tasks on its own background thread, not on the caller's
     * thread.
     */
    fun getTimer(): Timer

    fun getWifiManager(): WifiManagerWrapper

    fun getVersionWrapper(): VersionProvider
}
