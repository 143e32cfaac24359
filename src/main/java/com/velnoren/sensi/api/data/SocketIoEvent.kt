/*
 * Sealed base for events, whose name each request copies into eventName.
 */
package com.velnoren.sensi.api.data

sealed class SocketIoEvent(val name: String)
