/*
 * Retrofit interface issuing an app store lookup by id, delivered as an RxJava Single.
 */
package com.velnoren.sensi.api.endpoints

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface AppstoreEndpoint {
    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root.
     */
    @GET("/lookup")
    fun getItunesInfo(
        @Query("id") id: String
    ): Single<AppstoreResponse>
}
