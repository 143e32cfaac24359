/*
 * Wi-Fi network result state holding a list of Network values.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import com.velnoren.emersonthermostat.data.messages.Network

data class WifiScanResults(val networks: List<Network>) : SelectWiFiNetworkResultState()
