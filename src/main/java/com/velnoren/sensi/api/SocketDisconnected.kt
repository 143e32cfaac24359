package com.velnoren.sensi.api

/**
 * Disconnected, with the reason
 */
data class SocketDisconnected(val reason: String): SocketConnectionStatus()
