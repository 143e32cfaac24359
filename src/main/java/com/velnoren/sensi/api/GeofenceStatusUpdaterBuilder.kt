/*
 * Assembles a GeofenceStatusUpdater from storage and a ControlEndpoint. When no endpoint is set,
 * build creates one through Retrofit using the stored REST_URL value and the Kodein-injected
 * OkHttpClient.
 */
package com.velnoren.sensi.api

import com.common.Storage
import okhttp3.OkHttpClient
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class GeofenceStatusUpdaterBuilder(
    val storage: Storage,
    override val kodein: Kodein
) : KodeinAware {

    private var controlService: ControlEndpoint? = null

    private var retrofitBuilder: RetrofitBuilder? = null

    /**
     * Resolved lazily from the Kodein container on first access, so the binding must exist before
     * build runs.
     */
    private val okHttpClient by instance<OkHttpClient>()

    fun build(): GeofenceStatusUpdater {
        val retrofitBuilder = retrofitBuilder ?: RetrofitBuilder()

        val controlService = controlService ?: retrofitBuilder.build(
            storage.getStringValue(REST_URL),
            ControlEndpoint::class.java,
            okHttpClient
        )

        return GeofenceStatusUpdater(controlService, storage)
    }
}
