package com.velnoren.shared.restclient.apis

import com.velnoren.shared.restclient.infrastructure.ApiClient
import com.velnoren.shared.restclient.infrastructure.HttpResponseInterface
import com.velnoren.shared.restclient.infrastructure.RequestConfig
import com.velnoren.shared.restclient.infrastructure.RequestMethod
import com.velnoren.shared.restclient.infrastructure.TokenRefresherInterface
import com.velnoren.shared.restclient.infrastructure.TypedBodyProvider
import com.velnoren.shared.restclient.models.RegisterGeofenceDevicePayload
import com.velnoren.shared.restclient.models.RegisterGeofenceResponse

import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.EmptyContent
import io.ktor.util.reflect.typeInfo

import kotlin.Unit

/**
 * The base URL defaults to the stage host, so callers for any other environment must pass baseUrl
 * explicitly.
 */
class GeofenceControlDeviceApi(
    baseUrl: String = "https://stage.thermostat.example",
    tokenRefresher: TokenRefresherInterface?,
) : GeofenceControlDeviceApiInterface, ApiClient(baseUrl, tokenRefresher) {

    /**
     * Register Mobile Device to Impedence Control Device
     * Registers a mobile device geofence with the impedance control device that it is going to control.
     *
     * @param icdId id of the impedance control device
     * @param payload registration data of the mobile device
     * @return HttpResponseInterface<RegisterGeofenceResponse>
     */
    override suspend fun registerGeofenceDevice(icdId: kotlin.String, payload: RegisterGeofenceDevicePayload): HttpResponseInterface<RegisterGeofenceResponse> {
        // Only the bearerAuth scheme is named for this call.
        val localVariableAuthNames = listOf("bearerAuth")

        val localVariableBody: Any? = payload
        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()

        // icdId is put into the path exactly as given.
        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.POST,
            "/thermostat/$icdId/control/device",
            query = localVariableQuery,
            headers = localVariableHeaders
        )

        // the body's type is handed over for its serialization
        val localVariableResponse: HttpResponse = jsonRequest(
            localVariableConfig,
            typeInfo<RegisterGeofenceDevicePayload>(),
            localVariableBody,
            localVariableAuthNames,
        )

        // Fully qualified because Ktor's HttpResponse is imported under the same simple name. This
        // wrapper pairs the raw response with the type its body is read as.
        return com.velnoren.shared.restclient.infrastructure.HttpResponse(
            localVariableResponse,
            TypedBodyProvider(typeInfo<RegisterGeofenceResponse>())
        )
    }

    /**
     * Unregister Device
     * This endpoint allows for removing a mobile device from a registered impedence control device.
     *
     * @param icdId id of the impedance control device
     * @param deviceId id of the mobile device
     * @return HttpResponseInterface<Unit>
     */
    override suspend fun unregisterGeofenceDevice(icdId: kotlin.String, deviceId: kotlin.String): HttpResponseInterface<Unit> {
        val localVariableAuthNames = listOf("bearerAuth")

        // DELETE carries no payload, so an empty body is sent and plain request is used instead of
        // jsonRequest.
        val localVariableBody: Any? = io.ktor.client.utils.EmptyContent
        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()

        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.DELETE,
            "/thermostat/$icdId/control/device/$deviceId",
            query = localVariableQuery,
            headers = localVariableHeaders
        )

        val localVariableResponse: HttpResponse = request(
            requestConfig = localVariableConfig,
            body = localVariableBody,
            authNames = localVariableAuthNames,
        )

        // Typed as Unit because this call returns no body the caller needs to decode.
        return com.velnoren.shared.restclient.infrastructure.HttpResponse(
            localVariableResponse,
            TypedBodyProvider(typeInfo<Unit>())
        )
    }
}
