/*
 * Body provider that decodes through another provider, then converts that result with a function.
 */
package com.velnoren.shared.restclient.infrastructure

import io.ktor.client.statement.HttpResponse as KtorHttpResponse
import io.ktor.util.reflect.TypeInfo

class MappedBodyProvider<S, T>(
    val provider: BodyProvider<S>,
    val block: (S) -> T
) : BodyProvider<T> {
    override suspend fun body(response: KtorHttpResponse): T {
        val decodedBody = provider.body(response)
        return block(decodedBody)
    }

    /**
     * Typed reads skip block and go straight to the wrapped provider, so the requested type alone
     * decides decoding.
     */
    override suspend fun <V> typedBody(
        response: KtorHttpResponse,
        type: TypeInfo
    ): V {
        return provider.typedBody(response, type)
    }
}
