/*
 * Disconnected connection status carrying a reason and a SensiServiceIoStatus.
 */
package com.velnoren.sensi.api

data class SocketIoDisconnected(
    val reason: String,
    val sensiServiceIoStatus: SensiServiceIoStatus,
) : SocketIoConnectionStatus()
