package com.velnoren.shared.restclient.apis

import com.velnoren.shared.restclient.infrastructure.ApiClient
import com.velnoren.shared.restclient.infrastructure.HttpResponse
import com.velnoren.shared.restclient.infrastructure.RequestConfig
import com.velnoren.shared.restclient.infrastructure.RequestMethod
import com.velnoren.shared.restclient.infrastructure.TokenRefresherInterface
import com.velnoren.shared.restclient.infrastructure.TypedBodyProvider
import com.velnoren.shared.restclient.models.MobileAccountLinkPayload

import io.ktor.client.utils.EmptyContent
import io.ktor.util.reflect.typeInfo

class MobileAccountLinkingApi(
    baseUrl: String = "https://stage.thermostat.example", 
    tokenRefresher: TokenRefresherInterface?
) : ApiClient(baseUrl, tokenRefresher) {

    /**
     * Mobile Link Account
     * This endpoint allows a mobile app to link a user's account to the cloud services
     *
     * @param responseType response type of the linking request (required)
     * @param clientId Identifier for your application (required)
     * @param redirectUri URL to redirect to after completing the linking (required)
     * @param state state passed along with the request (optional)
     * @param scope Authorization scope that must requested from the user (optional)
     * @return MobileAccountLinkPayload
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun linkMobileAccount(clientId: String, responseType: String, redirectUri: String, state: String?, scope: String?) : HttpResponse<MobileAccountLinkPayload> {
        val localVariableAuthNames = listOf("bearerAuth")

        // Nothing goes in the POST body; every parameter travels in the query string.
        val localVariableBody: Any? = EmptyContent
        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        // Each value is a one-element list, and keys are unique in the map, so each parameter is
        // sent once.
        localVariableQuery["response_type"] = listOf("$responseType")
        localVariableQuery["client_id"] = listOf("$clientId")
        localVariableQuery["redirect_uri"] = listOf("$redirectUri")
        // A null scope or state leaves that parameter out entirely instead of sending it empty.
        if (scope != null) {
            localVariableQuery["scope"] = listOf("$scope")
        }
        if (state != null) {
            localVariableQuery["state"] = listOf("$state")
        }

        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.POST,
            "/code",
            query = localVariableQuery,
            headers = localVariableHeaders
        )

        // The body is EmptyContent, so plain request is used and there is no payload type to
        // serialize.
        val localVariableResponse = request(
            requestConfig = localVariableConfig,
            body = localVariableBody,
            authNames = localVariableAuthNames,
        )

        // This HttpResponse is the infrastructure wrapper imported above. It reads the body as
        // MobileAccountLinkPayload.
        return HttpResponse(localVariableResponse, TypedBodyProvider(typeInfo<MobileAccountLinkPayload>()))
    }
}
