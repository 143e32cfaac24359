/*
 * The connected state, with an optional socket id and the service status.
 */
package com.velnoren.sensi.api

data class SocketIoConnected(
        val socketId: String?,
        val sensiServiceIoStatus: SensiServiceIoStatus): SocketIoConnectionStatus()
