/*
 * Sends an away or home status for an icdId through ControlEndpoint without blocking. Each call is
 * enqueued, so the method returns before either lambda runs, and failures are printed before being
 * forwarded.
 */
package com.velnoren.sensi.api

import com.common.Storage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GeofenceStatusUpdater(
    private val controlEndpoint: ControlEndpoint,
    val storage: Storage,
) {
    /**
     * successCallback also receives HTTP error responses, because Retrofit calls onFailure only
     * when no response arrives, so check response.isSuccessful there.
     */
    fun away(icdId: String, successCallback: (Response<Void>) -> Unit, errorCallback: (Throwable?) -> Unit) {
        controlEndpoint.away(icdId).enqueue(
            object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable?) {
                    t?.printStackTrace()
                    errorCallback(t)
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    successCallback(response)
                }
            }
        )
    }

    /**
     * This follows the same flow as away, using the home call.
     */
    fun home(icdId: String, successCallback: (Response<Void>) -> Unit, errorCallback: (Throwable?) -> Unit) {
        controlEndpoint.home(icdId).enqueue(
            object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable?) {
                    t?.printStackTrace()
                    errorCallback(t)
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    successCallback(response)
                }
            }
        )
    }
}
