/*
 * Socket state emitted when no network is present or the network is disconnected.
 */
package com.velnoren.emersonthermostat.network

object SocketLost : SocketConnection()
