/*
 * Reads and updates a single sensor that belongs to a device. Both methods build the same path
 * from icdId and sensorId and pass the bearerAuth scheme name to the inherited ApiClient. Each
 * method wraps the raw reply in HttpResponse with a TypedBodyProvider for its result type. The
 * read goes through request with an empty body. The update passes its payload and the payload's
 * type info to jsonRequest.
 */
package com.velnoren.shared.restclient.apis

import com.velnoren.shared.restclient.infrastructure.ApiClient
import com.velnoren.shared.restclient.infrastructure.HttpResponse
import com.velnoren.shared.restclient.infrastructure.RequestConfig
import com.velnoren.shared.restclient.infrastructure.RequestMethod
import com.velnoren.shared.restclient.infrastructure.TokenRefresherInterface
import com.velnoren.shared.restclient.infrastructure.TypedBodyProvider
import com.velnoren.shared.restclient.models.Sensor
import com.velnoren.shared.restclient.models.UpdateSensorPayload

import io.ktor.client.utils.EmptyContent
import io.ktor.util.reflect.typeInfo

class SensorsApi (
    baseUrl: String = "https://stage.api.example",
    tokenRefresher: TokenRefresherInterface?,
) : ApiClient(baseUrl, tokenRefresher){
    
    /**
     * Sends a GET with no query parameters and no extra headers. For example, icdId "d1" and
     * sensorId "s7" give the path /thermostat/v1/d1/sensors/s7.
     */
    suspend fun getSensorDetailsBySensorIdV1(icdId: kotlin.String, sensorId: kotlin.String) : HttpResponse<Sensor> {
        val localVariableAuthNames = listOf<String>("bearerAuth")
        val localVariableBody = EmptyContent
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf<kotlin.String, List<kotlin.String>>()
            .apply {
            }
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<kotlin.Any?>(
            method = RequestMethod.GET,
            path = "/thermostat/v1/{icd_id}/sensors/{sensor_id}".replace("{"+"icd_id"+"}", "$icdId").replace("{"+"sensor_id"+"}", "$sensorId"),
            query = localVariableQuery,
            headers = localVariableHeaders,
        )
        
        val response = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        // Wrap the raw response so its body is decoded as the expected type
        return HttpResponse(response, TypedBodyProvider<Sensor>(typeInfo<Sensor>()))
        
    }
    
    /**
     * Sends a PUT to the same path that the read uses. The typed body is declared as Unit, so no
     * Sensor is decoded from the reply.
     */
    suspend fun updateExistingSensorV1(icdId: kotlin.String, sensorId: kotlin.String, updateSensorPayload: UpdateSensorPayload) : HttpResponse<Unit> {
        
        val localVariableBody =  updateSensorPayload
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf<kotlin.String, List<kotlin.String>>()
            .apply {
            }
        val localVariableAuthNames = listOf<String>("bearerAuth")
        
        val localVariableHeaders = mutableMapOf<String, String>()
        
        val localVariableConfig = RequestConfig<kotlin.Any?>(
            method = RequestMethod.PUT,
            path = "/thermostat/v1/{icd_id}/sensors/{sensor_id}".replace("{"+"icd_id"+"}", "$icdId").replace("{"+"sensor_id"+"}", "$sensorId"),
            query = localVariableQuery,
            headers = localVariableHeaders
        )
        
        // The typeInfo of UpdateSensorPayload is passed next to the body so that jsonRequest has
        // the declared type of the object it sends.
        val response = jsonRequest(
            localVariableConfig,
            typeInfo<UpdateSensorPayload>(),
            localVariableBody,
            localVariableAuthNames
        )
        // Wrap the raw response so its body is decoded as the expected type
        return HttpResponse(response, TypedBodyProvider<Unit>(typeInfo<Unit>()))
    }
}
