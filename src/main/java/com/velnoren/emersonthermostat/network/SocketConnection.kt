/*
 * Sealed root of the socket states, so when-expressions over them can be exhaustive.
 */
package com.velnoren.emersonthermostat.network

sealed class SocketConnection
