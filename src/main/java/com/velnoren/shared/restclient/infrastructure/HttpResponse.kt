package com.velnoren.shared.restclient.infrastructure

import io.ktor.client.statement.HttpResponse as KtorHttpResponse
import io.ktor.http.Headers
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo

/**
 * A response from the API.
 *
 * @param T The Type of the Body contents.
 */
open class HttpResponse<T>(
	val response: KtorHttpResponse,
	val provider: BodyProvider<T>,
) : HttpResponseInterface<T> {
	/**
	 * Status, success and headers are read once at construction, while body() goes to the provider
	 * on each call.
	 */
	override val status: Int = response.status.value
	/**
	 * True for 2xx status codes.
	 */
	override val success = response.status.isSuccess()
	override val headers: Map<String, List<String>> = mapEntries(response.headers)

	suspend fun <V> typedBody(type: TypeInfo): V = provider.typedBody(response, type)

	override suspend fun body(): T = provider.body(response)

	companion object {
		// Copies the headers into an insertion-ordered map
		private fun mapEntries(headers: Headers): Map<String, List<String>> {
			// Keeps the header order Ktor reports, and each name maps to all of its values.
			val map = LinkedHashMap<String, List<String>>()
			for ((key, value) in headers.entries()) {
				map[key] = value
			}
			return map
		}
	}
}
