package com.velnoren.sensi.kodein.modules

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CacheLongTermInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val cacheControl: CacheControl = CacheControl.Builder()
            .maxAge(18250, TimeUnit.DAYS) // Tells the cache to store content for 50 years.
            .build()

        val request: Request = chain.request()
            .newBuilder()
            .cacheControl(cacheControl) // Adds the cacheControl to the header.
            .build()

        return chain.proceed(request)
    }
}
