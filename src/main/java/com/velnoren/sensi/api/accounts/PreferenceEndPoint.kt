/*
 * Retrofit interface that sends a JSON array body to `/account/preferences` as a PATCH and returns
 * a `Call` with no body; it is deprecated in favour of `PreferencesService`.
 */
package com.velnoren.sensi.api.accounts

import com.google.gson.JsonArray
import kotlin.ReplaceWith
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH

@Deprecated(message = "Pass in a built endpoint from a provider", replaceWith = ReplaceWith("PreferencesService", "com.velnoren.sensi.api.accounts"))
interface PreferenceEndPoint {
    @Headers("Content-Type:application/json", "Accept: application/json")
    @PATCH("/account/preferences")
    fun patchAll(@Header("Authorization") accessToken: String, @Body body: JsonArray): Call<Void>
}
