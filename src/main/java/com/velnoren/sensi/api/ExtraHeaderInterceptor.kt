/*
 * Stamps every outgoing OkHttp request with app version, OS version, platform and API version
 * headers.
 */
package com.velnoren.sensi.api

import okhttp3.Interceptor
import okhttp3.Response

class ExtraHeaderInterceptor(private val appVersion: String, private val osVersion: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // Each header is removed before it is added, so it ends up with a single value; addHeader
        // alone would append a second value when the request already sets it.
        request.removeHeader("x-app-version")
        request.removeHeader("x-os-version")
        request.removeHeader("x-platform")
        request.removeHeader("x-api-version")
        request.addHeader("x-app-version", appVersion)
        request.addHeader("x-os-version", osVersion)
        request.addHeader("x-platform", "android")
        request.addHeader("x-api-version", "2")
        return chain.proceed(request.build())
    }
}
