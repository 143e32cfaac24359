package com.velnoren.sensi.api

import io.socket.client.Ack

// Adapts a Kotlin function to a socket.io acknowledgement callback
internal class SocketAck(private val function: (args: Array<Any?>) -> Unit) : Ack {
    override fun call(vararg args: Any) {
        // Java callers may pass null elements, so the callback receives them as nullable.
        function(args as Array<Any?>)
    }
}
