/*
 * Exposes fields of a WifiConfiguration through open methods that subclasses can override. Each
 * getter reads the wrapped object on every call, so it returns the current field value rather than
 * one captured at construction.
 */
package com.velnoren.emersonthermostat.utils

import android.net.wifi.WifiConfiguration
import java.util.BitSet

/**
 * WifiConfigurationWrapper is a wrapper class over wifiConfiguration class
 */
open class WifiConfigurationWrapper(internal val wifiConfiguration: WifiConfiguration) {

    /**
     * Returns the configuration's own BitSet, not a copy, so any change made to the result also
     * changes the wrapped configuration.
     */
    open fun getAllowedGroupCiphers():BitSet?{
        return wifiConfiguration.allowedGroupCiphers
    }

    open fun getAllowedKeyManagement():BitSet?{
        return wifiConfiguration.allowedKeyManagement
    }

    open fun getAllowedPairwiseCiphers():BitSet?{
        return wifiConfiguration.allowedPairwiseCiphers
    }

    open fun getAllowedProtocols():BitSet?{
        return wifiConfiguration.allowedProtocols
    }

    open fun getNetworkId():Int{
        return wifiConfiguration.networkId
    }

    open fun getPreSharedKey():String?{
        return wifiConfiguration.preSharedKey
    }

    open fun getSSID():String?{
        return wifiConfiguration.SSID
    }

    open fun getStatus():Int{
        return wifiConfiguration.status
    }
}
