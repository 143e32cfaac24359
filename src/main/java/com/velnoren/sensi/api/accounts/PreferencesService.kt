/*
 * Declares the Retrofit endpoints for reading and updating account preferences: the read decodes
 * into Preference, while both updates send a raw JSON array body.
 */
package com.velnoren.sensi.api.accounts

import io.reactivex.Single
import kotlinx.serialization.json.JsonArray
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface PreferencesService {

  /**
   * Response<Void> keeps the status and headers but no body, so success is judged from the HTTP
   * code.
   */
  @PATCH("/account/preferences")
  fun patchPreferences(
    @Body body: JsonArray
  ): Single<Response<Void>>

  /**
   * @param deviceId The string parameter representing the device id.
   */
  @PATCH("/account/devices/{device_id}/preferences")
  fun patchPushNotificationPreference(
    @Path("device_id") deviceId: String,
    @Body body: JsonArray
  ): Single<Response<Void>>

  /**
   * The device id is sent as a query parameter, for example /account?device_id=abc.
   */
  @GET("/account")
  fun getPreferences(
    @Query("device_id") deviceId: String
  ): Single<Preference>
}
