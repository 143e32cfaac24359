/*
 * Disconnected socket state that carries a free-text reason.
 */
package com.velnoren.sensi.api

data class Disconnected(val reason: String) : SocketState()
