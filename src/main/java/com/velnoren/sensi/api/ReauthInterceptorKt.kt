/*
 * JSON and header helpers for the reauthentication interceptor.
 */
@file:JvmName("ReauthInterceptorKt")

package com.velnoren.sensi.api

import com.google.gson.GsonBuilder
import okhttp3.Request

/**
 * The reified T gives Gson the concrete class at runtime.
 */
internal inline fun <reified T> String.parseJson(): T {
    val gson = GsonBuilder().create()
    return gson.fromJson(this, T::class.java)
}

internal fun Request.withNewAccessToken(accessToken: String?): Request {
    return newBuilder().apply {
        // Removing the header first leaves exactly one Authorization header.
        removeHeader("Authorization")
        addHeader("Authorization", "Bearer $accessToken")
    }.build()
}
