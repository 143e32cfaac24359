/*
 * Fetches store info for an app id through the endpoint. It subscribes on the given scheduler,
 * which is io by default, so the request runs off the calling thread, and callers choose where to
 * observe the result.
 */
package com.velnoren.sensi.smartintegrations

import com.velnoren.sensi.api.endpoints.AppstoreEndpoint
import com.velnoren.sensi.api.endpoints.AppstoreResponse

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AppstoreLogoRetriever(
    private val iconEndpoint: AppstoreEndpoint,
    private val scheduler: Scheduler = Schedulers.io()
) {
    fun getImageFromAppstore(appstoreId: String) : Single<AppstoreResponse> =
         iconEndpoint.getItunesInfo(appstoreId).subscribeOn(scheduler)
}
