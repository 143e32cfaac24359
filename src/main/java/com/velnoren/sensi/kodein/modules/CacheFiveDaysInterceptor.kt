package com.velnoren.sensi.kodein.modules

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Replaces each request's Cache-Control with a five-day max-age, dropping the caller's directives.
 * It holds no state, so one instance serves both interceptor chains.
 */
class CacheFiveDaysInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val cacheControl: CacheControl = CacheControl.Builder()
            .maxAge(5, TimeUnit.DAYS) // Tells the cache to store content for 5 days.
            .build()

        val request: Request = chain.request()
            .newBuilder()
            .cacheControl(cacheControl) // Adds the cacheControl to the header.
            .build()

        return chain.proceed(request)
    }
}
