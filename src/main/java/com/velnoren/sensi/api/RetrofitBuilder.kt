/*
 * Creates a Retrofit service proxy for an endpoint interface over a supplied OkHttp client, with
 * RxJava2 call adapters and Gson conversion.
 */
package com.velnoren.sensi.api

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Deprecated(message = "Use Retrofit.Builder instead")
open class RetrofitBuilder {
    open fun <T> build(
        baseUrl: String,
        retrofitEndpoint: Class<T>,
        okHttpClient: OkHttpClient
    ): T {
        // NullOnEmptyConverterFactory is registered before Gson, so Retrofit consults it first
        // when converting bodies.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(retrofitEndpoint)
    }
}
