/*
 * Retrofit endpoints that set or remove a device's push token, each emitting one Response without
 * a body.
 */
package com.velnoren.sensi.api.accounts

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.PUT
import retrofit2.http.Path

interface PushTokenService {

    @PUT("/account/devices/{device_id}/pushToken")
    fun updatePushToken(
        @Path("device_id")
        deviceId: String,
        @Body
        body: PushTokenBody
    ): Single<Response<Void>>

    @HTTP(hasBody = true, method = "DELETE", path = "/account/devices/{device_id}/pushToken")
    fun deletePushToken(
        @Path("device_id")
        deviceId: String,
        @Body
        body: PushTokenBody
    ): Single<Response<Void>>
}
