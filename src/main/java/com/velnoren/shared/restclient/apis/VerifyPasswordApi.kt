/*
 * Posts a password to the fixed /user/validate path as an authenticated request. The reply is
 * wrapped with a Unit typed body, so the caller gets the response itself rather than a decoded
 * model.
 */
package com.velnoren.shared.restclient.apis

import com.velnoren.shared.restclient.infrastructure.ApiClient
import com.velnoren.shared.restclient.infrastructure.HttpResponse
import com.velnoren.shared.restclient.infrastructure.RequestConfig
import com.velnoren.shared.restclient.infrastructure.RequestMethod
import com.velnoren.shared.restclient.infrastructure.TokenRefresherInterface
import com.velnoren.shared.restclient.infrastructure.TypedBodyProvider

import io.ktor.util.reflect.typeInfo

class VerifyPasswordApi (
    baseUrl: String = "https://stage.api.example",
    tokenRefresher: TokenRefresherInterface?,
) : ApiClient(baseUrl, tokenRefresher){
    
    /**
     * The raw string is wrapped in Password before it is sent. No query parameters or extra
     * headers are added.
     */
    suspend fun verifyPassword(password: kotlin.String) : HttpResponse<Unit> {
        
        val localVariableBody =  Password(password)
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf<kotlin.String, List<kotlin.String>>()
            .apply {
            }
        val localVariableAuthNames = listOf<String>("bearerAuth")
        
        val localVariableHeaders = mutableMapOf<String, String>()
        
        val localVariableConfig = RequestConfig<kotlin.Any?>(
            method = RequestMethod.POST,
            path = "/user/validate",
            query = localVariableQuery,
            headers = localVariableHeaders
        )
        
        // The type info given here is Password, matching the wrapper that is actually sent, not
        // String.
        val response = jsonRequest(
            localVariableConfig,
            typeInfo<Password>(),
            localVariableBody,
            localVariableAuthNames
        )
        // Wrap the raw response so its body is decoded as the expected type
        return HttpResponse(response, TypedBodyProvider<Unit>(typeInfo<Unit>()))
    }
    

}
