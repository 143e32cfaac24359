/*
 * Sends an authenticated GET for the sensor summary of one device and returns the reply wrapped so
 * that its body decodes as SensorSummaryResponse. The device id goes into the URL path. The two
 * optional filters become query parameters only when the caller supplies them.
 */
package com.velnoren.shared.restclient.apis

import com.velnoren.shared.restclient.infrastructure.ApiClient
import com.velnoren.shared.restclient.infrastructure.HttpResponse
import com.velnoren.shared.restclient.infrastructure.RequestConfig
import com.velnoren.shared.restclient.infrastructure.RequestMethod
import com.velnoren.shared.restclient.infrastructure.TokenRefresherInterface
import com.velnoren.shared.restclient.infrastructure.TypedBodyProvider
import com.velnoren.shared.restclient.models.SensorSummaryResponse

import io.ktor.client.utils.EmptyContent
import io.ktor.util.reflect.typeInfo

class SensorSummaryApi (
    baseUrl: String = "https://stage.api.example",
    tokenRefresher: TokenRefresherInterface?,
) : ApiClient(baseUrl, tokenRefresher){

    /**
     * The icdId fills the path placeholder, and each non-null filter is sent as a single-value
     * query entry. For example, icdId "d1" with scale "day" gives the path
     * /thermostat/v2/d1/sensor-summary and the query scale=[day].
     */
    suspend fun getSummaryOfAllSensorsByIcdIdV2(icdId: kotlin.String, scale: kotlin.String? = null, sensorTypes: kotlin.String? = null) : HttpResponse<SensorSummaryResponse> {
        val localVariableAuthNames = listOf<String>("bearerAuth")
        val localVariableBody = EmptyContent
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf<kotlin.String, List<kotlin.String>>()
            .apply {
                // A null filter is left out of the map entirely rather than sent empty, so passing
                // neither filter leaves the query map empty.
                if (scale != null) {
                    put("scale", listOf(scale))
                }
                if (sensorTypes != null) {
                    put("sensor_types", listOf(sensorTypes))
                }
            }
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<kotlin.Any?>(
            method = RequestMethod.GET,
            path = "/thermostat/v2/{icd_id}/sensor-summary".replace("{"+"icd_id"+"}", "$icdId"),
            query = localVariableQuery,
            headers = localVariableHeaders,
        )
        
        // There is no request body (EmptyContent), and the bearerAuth scheme name is handed to
        // ApiClient.request along with the config.
        val response = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        // Wrap the raw response so its body is decoded as the expected type
        return HttpResponse(response, TypedBodyProvider<SensorSummaryResponse>(typeInfo<SensorSummaryResponse>()))
        
    }


}
