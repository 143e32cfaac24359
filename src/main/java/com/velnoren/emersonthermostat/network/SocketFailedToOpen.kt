/*
 * Socket state for a failed connect, holding the error text.
 */
package com.velnoren.emersonthermostat.network

data class SocketFailedToOpen(val message: String) : SocketConnection()
