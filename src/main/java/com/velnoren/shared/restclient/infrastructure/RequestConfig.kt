/*
 * Describes one request before sending: method, path, mutable headers, multi-valued query and
 * optional body.
 */
package com.velnoren.shared.restclient.infrastructure

data class RequestConfig<T>(
    val method: RequestMethod,
    val path: String,
    val headers: MutableMap<String, String> = mutableMapOf(),
    val query: MutableMap<String, List<String>> = mutableMapOf(),
    val body: T? = null
)
