/*
 * Throwable built from a request, whose message names only that request's runtime class.
 */
package com.velnoren.sensi.api.data

data class EmptyResponseError(
    private val request: SocketIoRequest
) : Throwable("Empty Server response with request:${request::class.simpleName}")
