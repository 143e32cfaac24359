/*
 * Wraps a connected Socket so that callers read, write and close through it, and each read and
 * write is logged with Timber at verbose level.
 */
package com.velnoren.emersonthermostat.connection

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket

import timber.log.Timber

class SocketWrapper(private val socket: Socket) {

    /**
     * Each stream is fetched from the socket on first use, then reused for every later call.
     */
    private val inputStream: Lazy<InputStream> = lazy { socket.getInputStream() }
    private val outputStream: Lazy<OutputStream> = lazy { socket.getOutputStream() }

    @Throws(IOException::class)
    fun read(bytes: ByteArray, offset: Int, length: Int): Int {
        Timber.v("SocketWrapper.read: ${bytes.toList()}, length:$length, length:$length")
        // Like InputStream.read, this may read fewer than length bytes, and it returns -1 at end
        // of stream.
        return inputStream.value.read(bytes, offset, length)
    }

    fun safeClose() {
        try {
            Timber.w("SocketWrapper.safeClose")
            // An IOException on close is logged and not rethrown.
            socket.close()
        } catch (e: IOException) {
            Timber.e(e, "SocketWrapper.safeClose")
        }
    }

    @Throws(IOException::class)
    fun write(bytes: ByteArray) {
        Timber.v("SocketWrapper.write: ${bytes.toList()}")
        outputStream.value.run {
            write(bytes)
            // The flush sends the bytes at once, so they are not left sitting in a buffer.
            flush()
        }
    }
}
