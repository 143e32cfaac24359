/*
 * Wraps the sensor-group endpoints of a REST service as suspend calls on top of ApiClient, which
 * receives the base URL, token refresher, HTTP engines and JSON settings unchanged. Each method
 * builds a RequestConfig from an HTTP verb and a path made by concatenating the icdId, plus a
 * group id where needed. It sends the request under the "bearerAuth" scheme and wraps the raw
 * reply in an HttpResponse whose TypedBodyProvider reads the body as GetAllSensorGroupsResponse.
 */
package com.velnoren.shared.restclient.apis

import com.velnoren.shared.restclient.infrastructure.ApiClient
import com.velnoren.shared.restclient.infrastructure.HttpResponse
import com.velnoren.shared.restclient.infrastructure.RequestConfig
import com.velnoren.shared.restclient.infrastructure.RequestMethod
import com.velnoren.shared.restclient.infrastructure.TokenRefresher
import com.velnoren.shared.restclient.infrastructure.TypedBodyProvider
import com.velnoren.shared.restclient.models.NewSensorGroup
import com.velnoren.shared.restclient.models.SensorGroup
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.utils.EmptyContent
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.Json

/**
 * tokenRefresher has no default, so callers must pass it explicitly, even when it is null.
 */
class SensorGroupApi(baseUrl: String = "https://stage.api.example", tokenRefresher: TokenRefresher?, httpClientEngine: HttpClientEngine? = null, httpRefreshEngine: HttpClientEngine? = null, jsonSerializer: Json = ApiClient.JSON_DEFAULT) : ApiClient(baseUrl, tokenRefresher, httpClientEngine, httpRefreshEngine, jsonSerializer)  {


    suspend fun createSensorGroup(icdId: kotlin.String, newSensorGroup: NewSensorGroup) : HttpResponse<GetAllSensorGroupsResponse> {
        val authNames = listOf("bearerAuth")
        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.POST,
        "/sensorGroups/" + icdId,
            query = mutableMapOf(),
            headers = mutableMapOf()
        )

        val localVariableBody = newSensorGroup
        // The NewSensorGroup type info tells jsonRequest how to serialize the body; the path
        // carries no group id, so icdId "A1" posts to /sensorGroups/A1.
        val jsonResponse = jsonRequest(localVariableConfig, typeInfo<NewSensorGroup>(), localVariableBody, authNames)
        return HttpResponse(jsonResponse, TypedBodyProvider(typeInfo<GetAllSensorGroupsResponse>()))
    }

    suspend fun deleteSensorGroup(icdId: kotlin.String, sensorGroupId: kotlin.Int) : HttpResponse<GetAllSensorGroupsResponse> {
        val authNames = listOf("bearerAuth")
        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.DELETE,
        "/sensorGroups/" + icdId + "/sensorGroup/" + sensorGroupId,
            query = mutableMapOf(),
            headers = mutableMapOf()
        )

        // Delete and get carry no payload, so they send EmptyContent through request instead of
        // jsonRequest.
        val jsonResponse = request(localVariableConfig, EmptyContent, authNames)
        return HttpResponse(jsonResponse, TypedBodyProvider(typeInfo<GetAllSensorGroupsResponse>()))
    }

    suspend fun getSensorGroups(icdId: kotlin.String) : HttpResponse<GetAllSensorGroupsResponse> {
        val authNames = listOf("bearerAuth")
        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.GET,
        "/sensorGroups/" + icdId,
            query = mutableMapOf(),
            headers = mutableMapOf()
        )

        // This uses the same path as createSensorGroup and differs only by the GET verb.
        val jsonResponse = request(localVariableConfig, EmptyContent, authNames)
        return HttpResponse(jsonResponse, TypedBodyProvider(typeInfo<GetAllSensorGroupsResponse>()))
    }

    suspend fun updateSensorGroup(icdId: kotlin.String, sensorGroup: SensorGroup) : HttpResponse<GetAllSensorGroupsResponse> {
        val authNames = listOf("bearerAuth")
        // The path takes the group id from the body itself, so path and payload name the same
        // group; id 7 under icdId "A1" gives /sensorGroups/A1/sensorGroup/7.
        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.PUT,
        "/sensorGroups/" + icdId + "/sensorGroup/" + sensorGroup.id,
            query = mutableMapOf(),
            headers = mutableMapOf()
        )

        val localVariableBody = sensorGroup
        val jsonResponse = jsonRequest(localVariableConfig, typeInfo<SensorGroup>(), localVariableBody, authNames)
        // All four methods, delete included, declare GetAllSensorGroupsResponse as their reply
        // type.
        return HttpResponse(jsonResponse, TypedBodyProvider(typeInfo<GetAllSensorGroupsResponse>()))
    }
}
