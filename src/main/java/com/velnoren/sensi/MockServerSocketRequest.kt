/*
 * Holds a socket event name and its payload as one value.
 */
package com.velnoren.sensi

data class MockServerSocketRequest (
    val socket_event: String,
    val socket_payload: String
)
