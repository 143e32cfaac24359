/*
 * Declares a stream of service-reminder lists for a given icdId, as an Observable.
 */
package com.velnoren.sensi.servicereminders

import com.velnoren.sensi.api.servicereminders.ServiceReminder
import io.reactivex.Observable

interface ServiceReminderRepos {
    fun serviceReminders(icdId: String): Observable<List<ServiceReminder>>
}
