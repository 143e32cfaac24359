/*
 * OkHttp interceptor that replaces any Authorization header with a bearer token read from Storage
 * on each request. The storage key is GEOFENCING_TOKEN_KEY plus the second URL path segment.
 */
package com.velnoren.sensi.api

import com.common.Storage
import okhttp3.Interceptor
import okhttp3.Response
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class GeofencingAuthInterceptor(override val di: DI) : DIAware, Interceptor {
    private val storage: Storage by instance()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // For the path /a/b/c the uid is b, and a path with fewer than two segments throws here.
        val uid = request.url.pathSegments[1]
        val geoTokenKey = "${Storage.GEOFENCING_TOKEN_KEY}${uid}"
        val token = storage.getStringValue(geoTokenKey)
        val authenticatedRequest = request.newBuilder()
            .apply {
                removeHeader("Authorization")
                addHeader("Authorization", "Bearer $token")
            }
            .build()

        return chain.proceed(authenticatedRequest)
    }
}
