/*
 * Builds a new okhttp Response that copies every field of this one but takes its body from
 * peekBody, so the original body can still be read.
 */
package com.velnoren.sensi.api

import okhttp3.Response

fun Response.copy(): Response {
    return Response.Builder()
            .request(request)
            .protocol(protocol)
            .code(code)
            .message(message)
            .handshake(handshake)
            .headers(headers)
            .body(peekBody(Long.MAX_VALUE))
            .networkResponse(networkResponse)
            .cacheResponse(cacheResponse)
            .priorResponse(priorResponse)
            .sentRequestAtMillis(sentRequestAtMillis)
            .receivedResponseAtMillis(receivedResponseAtMillis)
            .build()
}
