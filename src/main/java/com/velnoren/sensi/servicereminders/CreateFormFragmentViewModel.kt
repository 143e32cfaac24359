/*
 * Builds a service reminder from raw form text, fills a default for each missing or blank field,
 * and submits it for one device id through the form repository. The last-completed date is mutable
 * state kept here, which the form fragment reads and replaces; it starts at midnight today. The
 * returned Completable does nothing until it is subscribed, and then runs on the given scheduler.
 */
package com.velnoren.sensi.servicereminders

import android.text.format.DateFormat
import androidx.lifecycle.ViewModel
import com.common.then
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.servicereminders.PostServiceReminder
import com.velnoren.sensi.api.servicereminders.ServiceReminderDuration
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.kodein.di.instance
import unnamed.directDI

class CreateFormFragmentViewModel(
    private val icdId: String,
    private val scheduler: Scheduler = Schedulers.computation(),
    private val serviceRemindersFormRepos: ServiceReminderFormRepos = SensiApplication.directDI().instance()
) : ViewModel() {

    var lastCompletedDate: ServiceReminderDate = ServiceReminderDate(
        DateTime.now().withTime(0, 0, 0, 0)
    )

    data class ServiceReminderDate(val dateTime: DateTime) {
        // Formatted once, on first access, as short month name, two-digit day and year in the
        // device locale.
        val monthShortTextDayYear: String by lazy {
            DateFormat.format("MMM dd, yyyy", dateTime.toDate()).toString()
        }
    }

    /**
     * The fallbacks are "Reminder" for the name, "Air Filter" for the type, "Calendar" for the
     * basis and 3 for the value. The value is the text before the first space of the duration, so
     * "6 Months" gives 6 and "Six" gives 3. With no duration text the unit is "Months".
     * basedOnType is compared with "Runtime" untrimmed. Only the name and notes are trimmed, and
     * blank notes become null.
     */
    fun validateCreateServiceReminder(
        reminderName: String? = null,
        reminderType: String? = null,
        basedOnType: String? = null,
        duration: String? = null,
        notes: String? = null
    ): Completable = serviceRemindersFormRepos.createServiceReminder(
        icdId,
        PostServiceReminder(
            reminderName = (reminderName?.trim()?.takeUnless { it.isBlank() } ?: "Reminder"),
            reminderType = (reminderType?.takeUnless { it.isBlank() } ?: "Air Filter"),
            duration = ServiceReminderDuration(
                type = basedOnType?.takeUnless { it.isBlank() } ?: "Calendar",
                unit = duration?.let { (basedOnType == "Runtime").then("Hours") }
                    ?: "Months",
                value = (duration?.split(" ")?.firstOrNull()?.toIntOrNull() ?: 3)
            ),
            lastCompletedDate = lastCompletedDate.dateTime,
            notes = notes?.trim()?.takeUnless { it.isBlank() }
        )
    ).subscribeOn(scheduler)
}
