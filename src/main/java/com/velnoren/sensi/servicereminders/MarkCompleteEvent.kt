/*
 * Adapter event that carries the service reminder to be recorded as completed. The secondary
 * constructor builds that reminder from view data. It copies the fields, regroups the three
 * duration fields into a ServiceReminderDuration, and sets the last completed date to the current
 * moment.
 */
package com.velnoren.sensi.servicereminders

import com.velnoren.sensi.api.servicereminders.ServiceReminder
import com.velnoren.sensi.api.servicereminders.ServiceReminderDuration
import org.joda.time.DateTime

data class MarkCompleteEvent(val serviceReminder: ServiceReminder) : ServiceReminderAdapterEvent() {
    constructor(serviceReminderViewData: ServiceReminderViewData) : this(
        ServiceReminder(
            reminderId = serviceReminderViewData.reminderId,
            reminderName = serviceReminderViewData.reminderName,
            reminderType = serviceReminderViewData.reminderType,
            duration = ServiceReminderDuration(
                type = serviceReminderViewData.durationType,
                unit = serviceReminderViewData.durationUnit,
                value = serviceReminderViewData.durationValue
            ),
            lastCompletedDate = DateTime.now(),
            estimatedCompletionDate = serviceReminderViewData.estimatedCompletionDate,
            notes = serviceReminderViewData.notes
        )
    )
}
