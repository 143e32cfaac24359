/*
 * Base for availability events, each carrying the Android Network it concerns.
 */
package com.velnoren.emersonthermostat.network

import android.net.Network

sealed class SensiNetworkAvailability(private val network: Network) {
    fun getSensiNetwork(): Network = network
}
