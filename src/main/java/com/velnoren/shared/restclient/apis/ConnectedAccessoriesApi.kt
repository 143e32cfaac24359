/*
 * Fetches one thermostat's connected-accessories details by building a GET request configuration,
 * handing it with an empty body and the single auth name "bearerAuth" to the inherited request
 * method, and pairing the raw response with a body provider typed to ConnectedAccessories. The
 * method keeps no state between calls.
 */
package com.velnoren.shared.restclient.apis

import com.velnoren.shared.restclient.infrastructure.ApiClient
import com.velnoren.shared.restclient.infrastructure.HttpResponse
import com.velnoren.shared.restclient.infrastructure.RequestConfig
import com.velnoren.shared.restclient.infrastructure.RequestMethod
import com.velnoren.shared.restclient.infrastructure.TokenRefresherInterface
import com.velnoren.shared.restclient.infrastructure.TypedBodyProvider
import com.velnoren.shared.restclient.models.ConnectedAccessories
import io.ktor.client.utils.EmptyContent
import io.ktor.util.reflect.typeInfo

/**
 * The default baseUrl targets a stage host, so callers aiming elsewhere must pass baseUrl. The
 * nullable tokenRefresher is handed to ApiClient as given.
 */
class ConnectedAccessoriesApi(baseUrl: String = "https://stage.api.example", tokenRefresher: TokenRefresherInterface?) : ApiClient(baseUrl, tokenRefresher) {

    /**
     * Get Connected Accessories details.
     * Get the Thermostat&#39;s Connected Accessories details.
     *
     * @param icdId Identification of Thermostat
     * @return [ConnectedAccessories]
     */
    suspend fun getConnectedAccessories(icdId: kotlin.String) : HttpResponse<ConnectedAccessories> {
        // The query map stays empty because the thermostat ID travels only in the path.
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf<kotlin.String, List<kotlin.String>>()
        val localVariableHeaders: MutableMap<kotlin.String, String> = mutableMapOf(
        )

        // The config is typed Unit because this GET sends no request body.
        val localVariableConfig = RequestConfig<Unit>(
                method = RequestMethod.GET,
                path = "/thermostat/v2/$icdId/connected-accessories",
                query = localVariableQuery,
                headers = localVariableHeaders
        )
        val localVariableBody = EmptyContent
        val localVariableAuthNames = listOf("bearerAuth")

        val response = request(
                localVariableConfig,
                localVariableBody,
                localVariableAuthNames
        )

        // typeInfo is reified, so the ConnectedAccessories type survives erasure for the body
        // provider.
        return HttpResponse(response, TypedBodyProvider(typeInfo<ConnectedAccessories>()))
    }
}
