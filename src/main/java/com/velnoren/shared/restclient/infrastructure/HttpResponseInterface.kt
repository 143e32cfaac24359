/*
 * Response contract with a suspending body read, plus headers, status code and success flag.
 */
package com.velnoren.shared.restclient.infrastructure

interface HttpResponseInterface<T> {
    suspend fun body(): T
    val headers: Map<String, List<String>>
    val status: Int
    val success: Boolean
}
