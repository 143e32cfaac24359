/*
 * Open wrapper forwarding a WifiInfo's ssid; subclasses can override the getter.
 */
package com.velnoren.emersonthermostat.utils

import android.net.wifi.WifiInfo

open class WifiInfoWrapper(
    private val wifiInfo: WifiInfo
) {

    open val ssid: String?
        get() = wifiInfo.ssid
}
