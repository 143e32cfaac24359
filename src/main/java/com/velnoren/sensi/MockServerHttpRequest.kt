/*
 * Holds an HTTP method, URL and body as one immutable value.
 */
package com.velnoren.sensi

data class MockServerHttpRequest (
    val method: String,
    val url: String,
    val body: String
)
