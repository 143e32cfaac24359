/*
 * Builds a Retrofit client for the secure-session handshake whose sockets go through the supplied
 * Android Network. Requests and responses are logged at body level through the redacting logger
 * from ThermostatLoggingInterceptor. JSON is mapped with kotlinx.serialization, and calls return
 * RxJava 2 Observables. No SecureThermostatInterceptor is added in this builder.
 */
package com.velnoren.emersonthermostat.api

import android.net.Network
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class ThermostatSecureSessionServiceFactory {
    /**
     * With isLenient and ignoreUnknownKeys, a reply may carry fields that the response classes
     * lack without decoding failing. prettyPrint only changes the layout of outgoing JSON.
     */
    @OptIn(ExperimentalSerializationApi::class)
    val json = Json {
        prettyPrint = true
        isLenient = true
        ignoreUnknownKeys = true
    }

    /**
     * create new service
     */
    fun createService(network: Network): ThermostatSecureSessionService {
        val client = OkHttpClient.Builder()
            // Open sockets through the given network so requests reach the thermostat.
            .socketFactory(network.socketFactory)
            .addInterceptor(
                HttpLoggingInterceptor(ThermostatLoggingInterceptor().getLogger())
                    .setLevel(HttpLoggingInterceptor.Level.BODY)
            )
            // The thermostat is reached over plain HTTP.
            .forceAllowClearText(true)
            .build()
        return Retrofit.Builder()
            .baseUrl(ThermostatAddress.baseUrl)
            .client(client)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(ThermostatSecureSessionService::class.java)
    }
}
