/*
 * Wraps a GoogleApiClient.Builder so API and connection-callback registration can be chained. Each
 * call forwards to the builder and returns this wrapper, and build hands creation to the builder.
 */
package com.velnoren.sensi.scheduling.geofencing

import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient

class GoogleApiClientBuilderWrapper(val builder: GoogleApiClient.Builder) {
    fun <T : Api.ApiOptions.NotRequiredOptions?> addApi(api: Api<T>): GoogleApiClientBuilderWrapper {
        builder.addApi(api)
        return this
    }

    fun addConnectionCallbacks(callbacks: GoogleApiClient.ConnectionCallbacks): GoogleApiClientBuilderWrapper {
        builder.addConnectionCallbacks(callbacks)
        return this
    }

    fun build(): GoogleApiClient {
        return builder.build()
    }
}
