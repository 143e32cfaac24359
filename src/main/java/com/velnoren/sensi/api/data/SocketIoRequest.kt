package com.velnoren.sensi.api.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The event parameter is not a property, so only the transient eventName is kept.
 */
@Serializable
sealed class SocketIoRequest(event: SocketIoEvent = EmptyEvent) {
    // Not part of the payload; taken from the event the request is built for.
    @Transient
    val eventName: String = event.name
}
