/*
 * Sets up a shared OkHttp and Retrofit client for a mock server and sends it a list of thermostat
 * data. deviceId and mockSocketUrl are global settings that callers must assign first:
 * mockSocketUrl is read once, when mockServer is first used, and initializeList refuses to run
 * while deviceId is empty. Each request passes through the body logger and then the retry
 * interceptor.
 */
package com.velnoren.sensi.support

import com.velnoren.sensi.api.LoggingInterceptor
import com.velnoren.sensi.api.SocketThermostat
import com.velnoren.sensi.api.serializers.DateTimeSerializer
import com.velnoren.sensi.login.MockServer
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.joda.time.DateTime
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Retries the request once if the first attempt throws
val retryInterceptor =
    Interceptor { chain ->
      val request = chain.request()
      var response: Response
      try {
        response = chain.proceed(request)
      } catch (e: Exception) {
        // A failure on this second attempt is not caught and propagates to the caller.
        response = chain.proceed(request)
      }
      response
    }

val logging =
    HttpLoggingInterceptor(LoggingInterceptor().logger).setLevel(HttpLoggingInterceptor.Level.BODY)

val okHttpClient: OkHttpClient =
    OkHttpClient.Builder().addInterceptor(logging).addInterceptor(retryInterceptor).build()

/**
 * Built on first access only, so changes to mockSocketUrl after that have no effect.
 */
val mockServer: MockServer by lazy {
  val gson =
      GsonBuilder()
          .registerTypeAdapter(DateTime::class.java, DateTimeSerializer())
          .serializeNulls()
          .create()
  val retrofit =
      Retrofit.Builder()
          .client(okHttpClient)
          .baseUrl(mockSocketUrl)
          .addConverterFactory(GsonConverterFactory.create(gson))
          .build()
  retrofit.create(MockServer::class.java)
}

fun initializeList(
    thermostats: List<SocketThermostat>,
    logger: ((msg: String, e: Exception?) -> Unit)? = null
) {
  if (deviceId.isEmpty()) {
    throw IllegalStateException("set deviceId")
  }
  val list =
      thermostats.map {
        it.data
      }
  // Failures never throw out of here; they go to logger, and are dropped when logger is null.
  try {
    val listResponse = mockServer.initializeList(deviceId, list).execute()
    if (listResponse.isSuccessful) {
      logger?.invoke("initialized mockServer with: $list", null)
      logger?.invoke("response: $listResponse", null)
    } else {
      logger?.invoke(
          "MockServer Failed: $thermostats",
          MockServerInitializeListException(listResponse.message()))
    }
  } catch (e: Exception) {
    logger?.invoke("error initializing $thermostats", e)
  }
}

var deviceId: String = ""
var mockSocketUrl: String = ""
