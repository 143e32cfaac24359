package com.velnoren.shared.restclient.infrastructure

import io.ktor.client.statement.HttpResponse as KtorHttpResponse
import io.ktor.util.reflect.TypeInfo

/**
 * Abstraction for reading bodies from HTTP responses.
 */
interface BodyProvider<T> {
	/**
	 * Retrieves the body from an Ktor HttpResponse.
	 */
	suspend fun body(response: KtorHttpResponse): T

	/**
	 * Retrieves a body of the given TypeInfo from an Ktor HttpResponse.
	 */
	suspend fun <V> typedBody(response: KtorHttpResponse, type: TypeInfo): V
}
