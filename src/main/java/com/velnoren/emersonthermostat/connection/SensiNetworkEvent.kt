/*
 * Events WifiConnector emits: Connected on binding to the network, Disconnected on timeout.
 */
package com.velnoren.emersonthermostat.connection

enum class SensiNetworkEvent {
    Connected, Disconnected
}
