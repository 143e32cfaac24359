/*
 * Socket state for a connection, carrying a possibly null socket identifier.
 */
package com.velnoren.sensi.api

data class Connected(val socketId: String?) : SocketState()
