/*
 * Socket state holding a connected socket inside a SocketWrapper.
 */
package com.velnoren.emersonthermostat.network

import com.velnoren.emersonthermostat.connection.SocketWrapper

data class SocketOpen(val socket: SocketWrapper) : SocketConnection()
