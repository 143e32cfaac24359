/*
 * Holds an SSID, optional key and security code, and copies them unchanged into a new
 * ConfigureNetworkRequest on each call.
 */
package com.velnoren.emersonthermostat.provisioning

import com.velnoren.emersonthermostat.api.ConfigureNetworkRequest

class ConfigureNetworkModel(val ssid: String, val key: String?, val security: Int) {

    fun getNetworkRequest() : ConfigureNetworkRequest {
        return ConfigureNetworkRequest(ssid, key, security)
    }

}
