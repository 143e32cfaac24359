/*
 * Wraps each outgoing thermostat request in encryption keyed by the stored session secret, and
 * decrypts successful response bodies with that same secret. intercept reads the secret once. It
 * hands the secret to EncryptedRequestFactory for the request and to Utility for the reply. Each
 * branch is reported to analytics. Unsuccessful replies and replies without a body are returned
 * unchanged.
 */
package com.velnoren.emersonthermostat.api

import com.common.IAnalyticsWrapper
import com.velnoren.emersonthermostat.utils.Utility
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Because requestFactory has a default but analyticsWrapper does not, a caller who keeps the
 * default factory must pass analyticsWrapper by name. The default factory shares this same Utility
 * instance.
 */
internal class SecureThermostatInterceptor(
    private val sessionStorage: SessionStorage,
    utility: Utility,
    private val requestFactory: EncryptedRequestFactory = EncryptedRequestFactory(utility),
    private val analyticsWrapper: IAnalyticsWrapper
) :
    Interceptor {
    private val utility: Utility = utility

    override fun intercept(chain: Interceptor.Chain): Response {
        val sharedSecret = sessionStorage.getSharedSecret()
        analyticsWrapper.addEvent(
            "SecureThermostatInterceptorInvoked", mapOf(
                "url" to chain.request().url.host,
                "path" to chain.request().url.encodedPath
            )
        )
        // A session secret must already be stored, because a null secret throws here before
        // anything is sent.
        var response = chain.proceed(requestFactory.encryptRequest(chain.request(), sharedSecret!!))
        if (response.isSuccessful) {
            synchronized(this) {
                val body: ResponseBody? = response.body
                if (body != null) {
                    val content = body.string()
                    val output = utility.decryptSecureData(
                        content,
                        Utility.hexToBytes(sharedSecret)
                    )
                    if (output == null) {
                        analyticsWrapper.addEvent(
                            "SecureThermostatInterceptorDecryptionFailed", mapOf(
                                "contentLength" to content.length.toString()
                            )
                        )
                        // body.string() has consumed the stream, so the raw text is wrapped in a
                        // new body with the original content type for later readers.
                        response = response.newBuilder()
                            .body(content.toResponseBody(body.contentType()))
                            .build()
                    } else {
                        analyticsWrapper.addEvent("SecureThermostatInterceptorDecryptionSuccess")
                        response = response.newBuilder()
                            .body(output.toResponseBody(body.contentType()))
                            .build()
                    }
                } else {
                    analyticsWrapper.addEvent("SecureThermostatInterceptorMissingBody")
                }
            }
        } else {
            analyticsWrapper.addEvent("SecureThermostatInterceptorUnsuccessfulResponse")
        }
        return response
    }
}
