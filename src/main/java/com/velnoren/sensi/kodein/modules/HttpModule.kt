package com.velnoren.sensi.kodein.modules

import com.velnoren.sensi.BuildConfig
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * BODY logs headers and full bodies of every request and response, so it is enabled only when the
 * build flag is set.
 */
val httpLogLevel = if (BuildConfig.httpLogsEnabled) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

val httpModule = DI.Module("httpModule") {

    bind<OkHttpClient>() with singleton {
        OkHttpClient.Builder()
            .addInterceptor(RequestHeaderInterceptor(instance()))
            .addInterceptor(HttpLoggingInterceptor().apply { level = httpLogLevel })
            .build()
    }

    bind<OkHttpClient>(tag = "cache_5_days") with singleton {
        val cache5DayInterceptor = CacheFiveDaysInterceptor()
        val cacheHeaderInterceptor = RequestHeaderCacheInterceptor(instance())

        // 5 * 1024 * 1024 = 5,242,880 bytes, computed as Int and then widened.
        val cacheSize = (5 * 1024 * 1024).toLong() // 5 MB Cache
        val cache = Cache(instance(), cacheSize)
        OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(cacheHeaderInterceptor)
            .addInterceptor(cache5DayInterceptor)
            .addNetworkInterceptor(cache5DayInterceptor)
            .addInterceptor(HttpLoggingInterceptor().apply { level = httpLogLevel })
            .build()
    }

    bind<OkHttpClient>(tag = "cache_permanent") with singleton {
        val longTermInterceptor = CacheLongTermInterceptor()
        val cacheHeaderInterceptor = RequestHeaderCacheInterceptor(instance())

        val cacheSize = (5 * 1024 * 1024).toLong() // 5 MB Cache
        val cache = Cache(instance(), cacheSize)
        OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(cacheHeaderInterceptor)
            .addInterceptor(longTermInterceptor)
            .addNetworkInterceptor(longTermInterceptor)
            .addInterceptor(HttpLoggingInterceptor().apply { level = httpLogLevel })
            .build()
    }
}
