/*
 * Wraps the endpoint, attaching a bearer header built from the stored access token.
 */
package com.velnoren.sensi.api.endpoints

import com.common.Storage
import io.reactivex.Single
import retrofit2.Response

class SmartIntegrationsService(
    private val integrationEndpoint: SmartIntegrationsEndpoint,
    private val storage: Storage
) {
    fun getServices(): Single<Response<SmartIntegrationsPayload>> {
        // The token is read on every call, so a newly stored token applies to the next request.
        val accessToken = "Bearer " + storage.getStringValue(Storage.ACCESS_TOKEN_KEY)
        return integrationEndpoint.getService(accessToken)
    }
}
