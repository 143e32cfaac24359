/*
 * Data-free singleton case of the SocketConnection states.
 */
package com.velnoren.emersonthermostat.network

object SocketConnected : SocketConnection()
