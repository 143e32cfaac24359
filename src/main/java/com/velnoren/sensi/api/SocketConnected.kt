/*
 * Connected status carrying the client's socket id, which may be null.
 */
package com.velnoren.sensi.api

data class SocketConnected(val socketId: String?) : SocketConnectionStatus()
