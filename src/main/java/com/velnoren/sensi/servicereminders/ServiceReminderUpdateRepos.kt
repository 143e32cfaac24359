/*
 * Both calls return a Completable, so callers learn only whether the request finished or failed.
 */
package com.velnoren.sensi.servicereminders

import com.velnoren.sensi.api.servicereminders.ServiceReminder
import io.reactivex.Completable

/**
 * Update and delete operations on service reminders.
 */
interface ServiceReminderUpdateRepos {

    fun updateServiceReminder(icdId: String, reminder: ServiceReminder): Completable

    fun delete(icdId: String, reminderId: String): Completable
}
