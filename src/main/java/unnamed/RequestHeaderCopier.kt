/*
 * Copies each header name and value passed to it onto an OkHttp Request.Builder, except
 * Content-Length.
 */
package unnamed

import io.ktor.http.HttpHeaders

import okhttp3.Request

class RequestHeaderCopier(private val requestBuilder: Request.Builder) : (String, String) -> Unit {
    override fun invoke(name: String, value: String) {
        // Content-Length is not copied
        if (name == HttpHeaders.ContentLength) return

        requestBuilder.addHeader(name, value)
    }
}
