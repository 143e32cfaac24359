/*
 * Connects a supplied or newly made Socket to an IP and port, and returns it connected, or null
 * after logging the failure.
 */
package com.velnoren.emersonthermostat.connection

import android.util.Log

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.UnknownHostException

class SocketProvider(private val socket: Socket = Socket()) {

    companion object {
        private const val SOCKET_READ_TIMEOUT = 15000
    }

    fun openSocket(ip: String, port: Int): Socket? {
        try {
            // Each read blocks for at most 15 seconds before timing out.
            socket.soTimeout = SOCKET_READ_TIMEOUT
            // With linger on and a zero timeout, close resets the connection and drops unsent
            // data.
            socket.setSoLinger(true, 0)
            socket.connect(InetSocketAddress(ip, port))
            return socket
        } catch (e: UnknownHostException) {
            Log.e("SocketProvider", "Error Opening Socket.", e)
        } catch (e: IOException) {
            Log.e("SocketProvider", "Error Opening Socket.", e)
        }
        return null
    }

}
