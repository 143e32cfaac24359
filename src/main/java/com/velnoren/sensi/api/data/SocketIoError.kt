package com.velnoren.sensi.api.data

import kotlinx.serialization.Serializable

/**
 * Extends Throwable with description as its message, so a decoded error can be thrown directly.
 */
@Serializable
data class SocketIoError(
    val description: String? = null
) : Throwable(description) {
    // Decoding does not pass description to Throwable, so the message is read from it.
    override val message: String? get() = description
}
