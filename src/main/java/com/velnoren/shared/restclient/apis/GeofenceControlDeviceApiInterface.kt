package com.velnoren.shared.restclient.apis

import com.velnoren.shared.restclient.infrastructure.HttpResponseInterface
import com.velnoren.shared.restclient.models.RegisterGeofenceDevicePayload
import com.velnoren.shared.restclient.models.RegisterGeofenceResponse

import kotlin.Unit

/**
 * Implemented by GeofenceControlDeviceApi. Both calls return the response wrapper rather than a
 * decoded body, so callers get the whole response and read the typed body from it.
 */
interface GeofenceControlDeviceApiInterface {
    /**
     * Register Mobile Device to Impedence Control Device
     * Registers a mobile device geofence with the impedance control device that it is going to control.
     *
     * @param icdId id of the impedance control device
     * @param payload registration data of the mobile device
     * @return HttpResponseInterface<RegisterGeofenceResponse>
     */
    suspend fun registerGeofenceDevice(icdId: kotlin.String, payload: RegisterGeofenceDevicePayload): HttpResponseInterface<RegisterGeofenceResponse>
    /**
     * Unregister Device
     * This endpoint allows for removing a mobile device from a registered impedence control device.
     *
     * @param icdId id of the impedance control device
     * @param deviceId id of the mobile device
     * @return HttpResponseInterface<Unit>
     */
    suspend fun unregisterGeofenceDevice(icdId: kotlin.String, deviceId: kotlin.String): HttpResponseInterface<Unit>
}
