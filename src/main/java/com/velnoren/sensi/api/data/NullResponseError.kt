/*
 * Throwable whose message names the request's class and the response serializer's class, trimmed
 * to the text after the last dot.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.KSerializer

data class NullResponseError(
    private val request: SocketIoRequest,
    private val responseSerializer: KSerializer<out SocketIoResponse>,
) : Throwable(
    "Requested:${request::class.simpleName}, Expected:${responseSerializer::class.toString().substringAfterLast(".")}"
)
