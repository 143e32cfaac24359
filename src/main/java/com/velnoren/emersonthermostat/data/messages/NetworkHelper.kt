/*
 * Turns raw network fields into typed values. It maps a security display name to a
 * NetworkSecurity, and an rssi integer to a SignalStrength bucket. Network uses the rssi mapping
 * to set signalStrength, and falls back to Weak when this returns null.
 */
package com.velnoren.emersonthermostat.data.messages

import com.velnoren.emersonthermostat.data.NetworkSecurity
import com.velnoren.emersonthermostat.data.WifiSecurityProtocol

class NetworkHelper {

    /**
     * Get Network Security Type from its name.
     */
    fun parseSecurityTypeFromName(securityName: String): NetworkSecurity? {
        // The name must equal a displayName exactly, so any other spelling or case returns null.
        return when (securityName) {
            WifiSecurityProtocol.OPEN.displayName -> NetworkSecurity.OPEN
            WifiSecurityProtocol.WEP.displayName -> NetworkSecurity.WEP
            WifiSecurityProtocol.WPA.displayName -> NetworkSecurity.WPA_PSK_TKIP
            WifiSecurityProtocol.WPA2.displayName -> NetworkSecurity.WPA2_PSK_TKIP
            WifiSecurityProtocol.WPA_WPA2_MIXED.displayName -> NetworkSecurity.WPA_WPA2_MIXED
            WifiSecurityProtocol.WPA2_WPA3_MIXED.displayName -> NetworkSecurity.WPA2_WPA3_MIXED
            WifiSecurityProtocol.WPA3.displayName -> NetworkSecurity.WPA3
            else -> null
        }
    }

    /**
     * Get Network Signal Strength Type from its rssi integer.
     */
    fun parseSignalStrength(rssi: Int): Network.SignalStrength? {
        // The buckets are contiguous from 0 upward, so 65 gives Okay. A negative value such as -40
        // matches no bucket and returns null.
        return when (rssi) {
            in 0..20 -> Network.Weak
            in 21..50 -> Network.Average
            in 51..80 -> Network.Okay
            in 81..Int.MAX_VALUE -> Network.Strong
            else -> null
        }
    }
}
