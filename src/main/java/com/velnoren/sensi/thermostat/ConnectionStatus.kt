/*
 * Two-state connection status of a thermostat.
 */
package com.velnoren.sensi.thermostat

enum class ConnectionStatus {
    OFFLINE,
    ONLINE
}
