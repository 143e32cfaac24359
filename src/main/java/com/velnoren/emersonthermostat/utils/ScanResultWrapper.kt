/*
 * Exposes selected fields of a Wi-Fi ScanResult through open methods, which subclasses such as
 * test doubles can override.
 */
package com.velnoren.emersonthermostat.utils

import android.net.wifi.ScanResult

/**
 * ScanResultWrapper is a wrapper class over scanResult class
 */
open class ScanResultWrapper(internal val scanResult: ScanResult) {

    open fun getCapabilities():String?{
        return scanResult.capabilities
    }

    open fun getLevel():Int{
        // The signal strength in dBm, as reported by the scan.
        return scanResult.level
    }

    open fun getSSID():String?{
        return scanResult.SSID
    }
}
