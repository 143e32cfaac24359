package com.velnoren.sensi.api.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The event is transient, so only the payload fields of a request are serialized.
 */
@Serializable
sealed class SocketIoRequest(@Transient private val event: SocketIoEvent = EmptyEvent) {
    // Not part of the payload; taken from the event the request is built for.
    @Transient
    val eventName: String = event.name
}
