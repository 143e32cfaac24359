/*
 * Creates unconnected sockets with a 15-second read timeout and zero linger, so close resets the
 * connection at once.
 */
package com.velnoren.emersonthermostat.network

import java.net.Socket

class SocketFactory {
    fun createSocket(): Socket {
        val defaultSocket = Socket()
        defaultSocket.soTimeout = 15_000
        defaultSocket.setSoLinger(true, 0)
        return defaultSocket
    }
}
