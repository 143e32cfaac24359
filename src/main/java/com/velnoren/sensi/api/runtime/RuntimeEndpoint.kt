/*
 * Retrofit API with one call that fetches a thermostat's runtime data for a date range as a single
 * RuntimeData.
 */
package com.velnoren.sensi.api.runtime

import io.reactivex.Single
import org.joda.time.DateTime
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RuntimeEndpoint {
    /**
     * Unless a converter factory handles them, DateTime queries are sent as toString.
     */
    @GET("/thermostat/{icd}/{interval}/runtimes")
    fun getRuntime(
        @Path("interval") interval: RuntimeDataInterval,
        @Path("icd") icd: String,
        @Query("startDate") startDate: DateTime,
        @Query("endDate") endDate: DateTime
    ): Single<RuntimeData>
}
