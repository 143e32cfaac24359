/*
 * Wraps a parse failure: the message names the request's class and the raw JSON, and the original
 * throwable is kept as the cause.
 */
package com.velnoren.sensi.api.data

data class ResponseMalformedError(
    private val request: SocketIoRequest,
    private val actualJson: String,
    private val original: Throwable,
): Throwable(
    "Server request:${request::class.simpleName},"+
            " responded:${actualJson}",
    original
)
