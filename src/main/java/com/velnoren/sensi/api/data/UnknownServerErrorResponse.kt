/*
 * Error whose message names the request class and raw reply, keeping the failure as cause.
 */
package com.velnoren.sensi.api.data

data class UnknownServerErrorResponse(
    private val request: SocketIoRequest,
    private val actualJson: String,
    private val original: Throwable
) : Throwable(
    "Server request:${request::class.simpleName}, responded:$actualJson",
    original
)
