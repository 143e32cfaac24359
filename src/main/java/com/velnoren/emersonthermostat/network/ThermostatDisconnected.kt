/*
 * Data class that passes its Network to the SensiNetworkAvailability parent; equality compares
 * only _network.
 */
package com.velnoren.emersonthermostat.network

import android.net.Network

data class ThermostatDisconnected(val _network: Network) : SensiNetworkAvailability(_network)
