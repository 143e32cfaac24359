/*
 * Builds a Retrofit ThermostatService bound to whichever network the detector emits first. The
 * detector, storage and analytics default to those of the provisioning module but can be passed in
 * instead. Each read of thermostatService returns a new chain, and each emitted network gets its
 * own OkHttp client and Retrofit instance; nothing is cached between reads. The json instance is
 * shared by every service this provider builds.
 */
package com.velnoren.emersonthermostat.provisioning

import com.common.IAnalyticsWrapper
import com.common.Storage
import com.velnoren.emersonthermostat.api.SecureThermostatInterceptor
import com.velnoren.emersonthermostat.api.SessionStorage
import com.velnoren.emersonthermostat.api.ThermostatAddress
import com.velnoren.emersonthermostat.api.ThermostatLoggingInterceptor
import com.velnoren.emersonthermostat.api.ThermostatService
import com.velnoren.emersonthermostat.api.forceAllowClearText
import com.velnoren.emersonthermostat.utils.Utility
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.velnoren.emersonthermostat.modules.ProvisioningModule
import com.velnoren.emersonthermostat.utils.SensiNetworkDetectorInterface
import io.reactivex.Observable
import kotlinx.serialization.json.Json

class ThermostatServiceProvider(
    provisioningModule: ProvisioningModule,
    private val sensiNetworkDetector: SensiNetworkDetectorInterface = provisioningModule.sensiNetworkDetector,
    private val storage: Storage = provisioningModule.storage,
    private val analyticsWrapper: IAnalyticsWrapper = provisioningModule.analyticsWrapper) {

    /**
     * Parsing is lenient, unknown keys are skipped, and a null or unknown enum value for a field
     * that has a default is replaced by that default, so extra or odd fields from the thermostat
     * do not fail decoding.
     */
    val json = Json { isLenient = true; ignoreUnknownKeys = true; coerceInputValues = true  }

    /**
     * Waits for the first network event, emits one ThermostatService bound to that network, then
     * completes. Its bodies are encrypted with the secure session kept in storage.
     */
    val thermostatService: Observable<ThermostatService>
        get() = sensiNetworkDetector.networkObservable
            .take(1)
            .map { network ->
                val client = OkHttpClient.Builder()
                    .socketFactory(network.socketFactory)
                    .addInterceptor(SecureThermostatInterceptor(SessionStorage(storage), Utility(), analyticsWrapper = analyticsWrapper))
                    .addInterceptor(
                        HttpLoggingInterceptor(ThermostatLoggingInterceptor().getLogger())
                            .setLevel(HttpLoggingInterceptor.Level.BODY)
                    )
                    .forceAllowClearText(true)
                    .build()
                // The client above opens its sockets through the emitted network's socket factory,
                // allows clear text, and runs SecureThermostatInterceptor before the body logger,
                // so the logger sees the request as that interceptor passes it on; Retrofit then
                // ties the client to the fixed thermostat base URL with RxJava2 call adapters and
                // the lenient json converter.
                Retrofit.Builder()
                    .baseUrl(ThermostatAddress.baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                    .build()
                    .create(ThermostatService::class.java)
            }
}
