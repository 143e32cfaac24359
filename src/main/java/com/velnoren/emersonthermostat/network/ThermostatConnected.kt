/*
 * Availability event for a network found on the thermostat subnet; equality is by network.
 */
package com.velnoren.emersonthermostat.network

import android.net.Network

data class ThermostatConnected(private val _network: Network) :
    SensiNetworkAvailability(_network)
