/*
 * Body provider that decodes through Ktor's call body, using its stored TypeInfo for body and the
 * caller's TypeInfo for typedBody.
 */
package com.velnoren.shared.restclient.infrastructure

import io.ktor.client.statement.HttpResponse as KtorHttpResponse
import io.ktor.util.reflect.TypeInfo

class TypedBodyProvider<T>(val typeInfo: TypeInfo) : BodyProvider<T> {
    override suspend fun body(response: KtorHttpResponse): T {
        return response.call.body(typeInfo) as T
    }

    override suspend fun <V> typedBody(
        response: KtorHttpResponse,
        type: TypeInfo
    ): V {
        return response.call.body(type) as V
    }
}
