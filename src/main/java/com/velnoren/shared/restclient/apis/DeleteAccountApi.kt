/*
 * Sends one authenticated DELETE request and wraps the reply: deleteAccount builds a RequestConfig
 * with empty headers and query, passes it with an empty body to the inherited request call, and
 * returns an HttpResponse whose body is typed as Unit.
 */
package com.velnoren.shared.restclient.apis

import com.velnoren.shared.restclient.infrastructure.ApiClient
import com.velnoren.shared.restclient.infrastructure.HttpResponse
import com.velnoren.shared.restclient.infrastructure.RequestConfig
import com.velnoren.shared.restclient.infrastructure.RequestMethod
import com.velnoren.shared.restclient.infrastructure.TypedBodyProvider
import io.ktor.client.utils.EmptyContent
import io.ktor.util.reflect.typeInfo

class DeleteAccountApi (
    baseUrl: String = "https://stage.api.example",
    tokenRefresher: com.velnoren.shared.restclient.infrastructure.TokenRefresherInterface?
) : ApiClient(baseUrl = baseUrl, tokenRefresher = tokenRefresher) {

    /**
     * Delete User Account (sf-account)
     * 
     * @return Unit
     */
    suspend fun deleteAccount(): HttpResponse<Unit> {
        // Names the bearerAuth scheme for the inherited request call to apply.
        val authNames : List<String> = listOf("bearerAuth")
        val localVariableConfig = RequestConfig<Any?>(
            method = RequestMethod.DELETE,
            path = "sf/delete",
            headers = mutableMapOf(),
            query = mutableMapOf(),
        )

        // EmptyContent means the DELETE carries no request body.
        val localVarResponse = request(
            requestConfig = localVariableConfig,
            body = EmptyContent,
            authNames = authNames
        )

        // The body is typed as Unit, so callers get no data from it.
        return HttpResponse(localVarResponse, TypedBodyProvider(typeInfo<Unit>()))
    }

}
