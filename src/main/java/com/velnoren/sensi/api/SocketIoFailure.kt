package com.velnoren.sensi.api

/**
 * A socket request answered with an error; error is the payload the server acknowledged with.
 */
class SocketIoFailure(val error: Any) : Throwable("Socket request failed: $error")
