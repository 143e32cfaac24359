/*
 * Declares one operation, posting a service reminder under the given icdId, reported as a
 * Completable with no result value.
 */
package com.velnoren.sensi.servicereminders

import com.velnoren.sensi.api.servicereminders.PostServiceReminder
import io.reactivex.Completable

interface ServiceReminderFormRepos {
    fun createServiceReminder(icdId: String, serviceReminder: PostServiceReminder): Completable
}
