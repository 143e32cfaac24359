/*
 * Retrofit interface for listing, creating, deleting and updating the reminders of one thermostat,
 * each addressed by its icdId path segment. Listing and creation return Single results, while
 * delete and update return Completable, so callers learn only success or error from those two.
 */
package com.velnoren.sensi.api.servicereminders

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface ServiceReminderService {
    @GET("/thermostats/{icdId}/reminders")
    fun getReminders(
        @retrofit2.http.Path("icdId") icdId: String
    ): Single<List<ServiceReminder>>

    /**
     * The placeholder is spelled icd_id here, but it is bound to the same icdId argument, so the
     * URL has the same shape as in the other calls.
     */
    @POST("/thermostats/{icd_id}/reminders")
    fun createServiceReminder(
        @retrofit2.http.Path("icd_id") icdId: String,
        @retrofit2.http.Body body: PostServiceReminder
    ): Single<PostServiceReminderResponse>

    @DELETE("/thermostats/{icdId}/reminders/{reminderId}")
    fun deleteServiceReminder(
        @retrofit2.http.Path("icdId") icdId: String,
        @retrofit2.http.Path("reminderId") reminderId: String,
    ): Completable

    /**
     * Update sends the same PostServiceReminder body type as creation, applied to the reminder
     * named by reminderId.
     */
    @PUT("/thermostats/{icdId}/reminders/{reminderId}")
    fun updateServiceReminder(
        @retrofit2.http.Path("icdId") icdId: String,
        @retrofit2.http.Path("reminderId") reminderId: String,
        @retrofit2.http.Body body: PostServiceReminder,
    ): Completable
}
