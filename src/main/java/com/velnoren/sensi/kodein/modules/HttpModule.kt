package com.velnoren.sensi.kodein.modules

import android.os.Build
import com.velnoren.emersonthermostat.api.ThermostatAddress
import com.velnoren.emersonthermostat.api.ThermostatSecureSessionService
import com.velnoren.sensi.BuildConfig
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.AuthInterceptor
import com.velnoren.sensi.api.AuthenticationService
import com.velnoren.sensi.api.ControlEndpoint
import com.velnoren.sensi.api.ExtraHeaderInterceptor
import com.velnoren.sensi.api.GeofencingAuthInterceptor
import com.velnoren.sensi.api.LoggingInterceptor
import com.velnoren.sensi.api.ServiceStatusApi
import com.velnoren.sensi.api.accounts.AccountEndPoint
import com.velnoren.sensi.api.accounts.AccountService
import com.velnoren.sensi.api.accounts.IAccountService
import com.velnoren.sensi.api.accounts.PreferencesService
import com.velnoren.sensi.api.accounts.PushTokenService
import com.velnoren.sensi.api.contractor.ContractorService
import com.velnoren.sensi.api.endpoints.AppstoreEndpoint
import com.velnoren.sensi.api.endpoints.SmartIntegrationsEndpoint
import com.velnoren.sensi.api.endpoints.SmartIntegrationsService
import com.velnoren.sensi.api.configuration.ConfigServiceEndpoint
import com.velnoren.sensi.api.servicereminders.ServiceReminderService
import com.velnoren.sensi.api.runtime.RuntimeEndpoint
import com.velnoren.sensi.api.serializers.DateTimeSerializer
import com.velnoren.sensi.api.endpoints.LoginWithAmazonEndpoint
import com.velnoren.sensi.api.thermostat.ThermostatOnlineService
import com.velnoren.sensi.api.thermostat.ThermostatRegistrationService
import com.velnoren.sensi.api.timezone.TimeZoneService
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import org.joda.time.DateTime
import okhttp3.Cache
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import com.velnoren.sensi.util.NetworkPortalDetection
import okhttp3.logging.HttpLoggingInterceptor
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * BODY logs headers and full bodies of every request and response, so it is enabled only when the
 * build flag is set.
 */
val httpLogLevel = if (BuildConfig.httpLogsEnabled) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

/** The app version sent in the x-app-version header. */
private const val APP_VERSION = "9.7.1"

/**
 * A Retrofit over [client] at [baseUrl] that reads and writes JSON with [json] and returns Rx
 * types.
 */
fun jsonRetrofit(baseUrl: String, client: OkHttpClient, json: Json, mediaType: MediaType): Retrofit =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(json.asConverterFactory(mediaType))
        .build()

val httpModule = DI.Module("httpModule") {

    // The media type and the Json instance are shared by every Retrofit built below. Properties at
    // their default values are written out, and unknown keys in incoming JSON are skipped.
    val httpMediaType = "application/json".toMediaType()
    val retrofitJson = Json {
        encodeDefaults = true
        ignoreUnknownKeys = true
        // Runtime reports carry their snapshot time as a contextual DateTime.
        serializersModule = SerializersModule { contextual(DateTime::class, DateTimeSerializer()) }
    }

    bind<OkHttpClient>() with singleton {
        // Application interceptors run in the order they are added, so the headers are on the
        // request when the logger, added last, sees it.
        OkHttpClient.Builder()
            .addInterceptor(ExtraHeaderInterceptor(APP_VERSION, Build.VERSION.RELEASE))
            .addInterceptor(AuthInterceptor(di))
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor(LoggingInterceptor().logger).apply { level = httpLogLevel })
            .build()
    }

    bind<OkHttpClient>(tag = "cache_5_days") with singleton {
        val cache5DayInterceptor = CacheFiveDaysInterceptor()
        val cacheHeaderInterceptor = ExtraHeaderInterceptor(APP_VERSION, Build.VERSION.RELEASE)

        // 5 * 1024 * 1024 = 5,242,880 bytes, computed as Int and then widened.
        val cacheSize = (5 * 1024 * 1024).toLong() // 5 MB Cache
        val cache = Cache(File(SensiApplication.applicationInstance.filesDir, "cache_5_days"), cacheSize)
        OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(cacheHeaderInterceptor)
            .addInterceptor(cache5DayInterceptor)
            .addNetworkInterceptor(cache5DayInterceptor)
            .addInterceptor(HttpLoggingInterceptor(LoggingInterceptor().logger).apply { level = httpLogLevel })
            .build()
    }

    bind<OkHttpClient>(tag = "cache_permanent") with singleton {
        val longTermInterceptor = CacheLongTermInterceptor()
        val cacheHeaderInterceptor = ExtraHeaderInterceptor(APP_VERSION, Build.VERSION.RELEASE)

        val cacheSize = (5 * 1024 * 1024).toLong() // 5 MB Cache
        val cache = Cache(File(SensiApplication.applicationInstance.filesDir, "cache_permanent"), cacheSize)
        OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(cacheHeaderInterceptor)
            .addInterceptor(longTermInterceptor)
            .addNetworkInterceptor(longTermInterceptor)
            .addInterceptor(HttpLoggingInterceptor(LoggingInterceptor().logger).apply { level = httpLogLevel })
            .build()
    }

    // The login calls go without the auth interceptor: a failed login must not set off a token
    // refresh.
    bind<OkHttpClient>(tag = "LOGIN_HTTP_CLIENT") with singleton {
        OkHttpClient.Builder()
            .addInterceptor(ExtraHeaderInterceptor(APP_VERSION, Build.VERSION.RELEASE))
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor(LoggingInterceptor().logger).apply { level = httpLogLevel })
            .build()
    }

    // These Retrofit bindings are providers, so each lookup of a tag builds a new Retrofit.
    bind<Retrofit>(tag = "REST_URL") with provider { jsonRetrofit(CloudUrls.base, instance(), retrofitJson, httpMediaType) }
    bind<Retrofit>(tag = "LOGIN_URL") with provider { jsonRetrofit(CloudUrls.base, instance("LOGIN_HTTP_CLIENT"), retrofitJson, httpMediaType) }
    bind<Retrofit>(tag = "INTEGRATIONS_URL") with provider { jsonRetrofit(CloudUrls.base, instance(), retrofitJson, httpMediaType) }
    bind<Retrofit>(tag = "SOCKET_URL") with provider { jsonRetrofit(CloudUrls.base, instance(), retrofitJson, httpMediaType) }

    bind<OkHttpClient>(tag = "geofencing") with singleton {
        // The geofencing interceptor gets the whole container. It runs before the logger, so the
        // logged request is the one it passes on.
        OkHttpClient.Builder()
            .addInterceptor(GeofencingAuthInterceptor(di))
            .addInterceptor(HttpLoggingInterceptor(LoggingInterceptor().logger).apply { level = httpLogLevel })
            .build()
    }

    // Unlike the provider-based services below, these two are created once and then reused.
    bind<ServiceStatusApi>() with singleton {
        jsonRetrofit(CloudUrls.base, instance(), retrofitJson, httpMediaType).create(ServiceStatusApi::class.java)
    }
    bind<ControlEndpoint>() with singleton {
        jsonRetrofit(CloudUrls.base, instance("geofencing"), retrofitJson, httpMediaType).create(ControlEndpoint::class.java)
    }

    // AuthenticationService is bound twice: under the "network" tag for the login model, and
    // untagged (from the "LOGIN_URL" Retrofit) for the auth interceptor's refresh request.
    bind<AuthenticationService>(tag = "network") with provider {
        jsonRetrofit(CloudUrls.base, instance("LOGIN_HTTP_CLIENT"), retrofitJson, httpMediaType).create(AuthenticationService::class.java)
    }
    bind<AuthenticationService>() with provider { instance<Retrofit>("LOGIN_URL").create(AuthenticationService::class.java) }

    bind<LoginWithAmazonEndpoint>() with provider { instance<Retrofit>("INTEGRATIONS_URL").create(LoginWithAmazonEndpoint::class.java) }

    bind<PreferencesService>() with provider { instance<Retrofit>("REST_URL").create(PreferencesService::class.java) }
    bind<RuntimeEndpoint>() with provider { jsonRetrofit(CloudUrls.base, instance(), retrofitJson, httpMediaType).create(RuntimeEndpoint::class.java) }
    bind<ServiceReminderService>() with provider { jsonRetrofit(CloudUrls.base, instance(), retrofitJson, httpMediaType).create(ServiceReminderService::class.java) }
    bind<ConfigServiceEndpoint>() with provider { instance<Retrofit>("LOGIN_URL").create(ConfigServiceEndpoint::class.java) }
    bind<AppstoreEndpoint>() with provider { jsonRetrofit(CloudUrls.base, instance(), retrofitJson, httpMediaType).create(AppstoreEndpoint::class.java) }
    bind<SmartIntegrationsEndpoint>() with provider { instance<Retrofit>("SOCKET_URL").create(SmartIntegrationsEndpoint::class.java) }
    bind<SmartIntegrationsService>() with provider { SmartIntegrationsService(instance(), instance()) }
    bind<ContractorService>() with provider { instance<Retrofit>("REST_URL").create(ContractorService::class.java) }
    bind<ThermostatRegistrationService>() with provider { instance<Retrofit>("REST_URL").create(ThermostatRegistrationService::class.java) }
    bind<TimeZoneService>() with provider { instance<Retrofit>("REST_URL").create(TimeZoneService::class.java) }
    bind<ThermostatOnlineService>() with provider { jsonRetrofit(CloudUrls.base, instance(), retrofitJson, httpMediaType).create(ThermostatOnlineService::class.java) }
    // The thermostat's own address comes from the provisioning part's setting.
    bind<ThermostatSecureSessionService>() with provider { jsonRetrofit(ThermostatAddress.baseUrl, OkHttpClient(), retrofitJson, httpMediaType).create(ThermostatSecureSessionService::class.java) }

    bind<PushTokenService>() with provider { instance<Retrofit>("REST_URL").create(PushTokenService::class.java) }
    bind<IAccountService>() with provider { instance<AccountService>() }
    bind<AccountService>() with provider { AccountService(instance()) }
    bind<AccountEndPoint>() with provider { instance<Retrofit>("REST_URL").create(AccountEndPoint::class.java) }
    // Built without the shared client, so no auth or extra headers are sent on this check.
    bind<NetworkPortalDetection>() with provider {
        val client = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor(LoggingInterceptor().logger).apply { level = httpLogLevel })
            .build()
        Retrofit.Builder()
            .baseUrl(CloudUrls.base)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(NetworkPortalDetection::class.java)
    }
}
