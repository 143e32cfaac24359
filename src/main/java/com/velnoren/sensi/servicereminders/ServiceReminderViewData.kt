package com.velnoren.sensi.servicereminders

import android.os.Parcelable
import com.velnoren.sensi.R
import com.velnoren.sensi.api.servicereminders.ServiceReminder
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.format.DateTimeFormat

@Parcelize
data class ServiceReminderViewData(
    val reminderId: String,
    val reminderName: String,
    val reminderType: String,
    val durationType: String,
    val durationUnit: String,
    val durationValue: Int,
    val lastCompletedDate: DateTime,
    val estimatedCompletionDate: DateTime?,
    val notes: String?,
    val contractorPhoneNumber: String?
) : ServiceReminderAdapterEvent(), Parcelable {

    /**
     * This is an exact, case-sensitive match on "Runtime". Any other duration type is treated as
     * calendar-based.
     */
    val showInfoButton: Boolean = "Runtime" == durationType
    val nextServiceTitle: Int =
        if (showInfoButton) R.string.next_service_title_runtime else R.string.next_service_title_calendar

    /**
     * This is null when there is no estimated completion date.
     */
    val nextService: String? = estimatedCompletionDate?.toString(DateTimeFormat.mediumDate())

    val lastCompleted: String = lastCompletedDate.toString(DateTimeFormat.mediumDate())

    /**
     * This builds the view data from the API model, flattening its duration into type, unit and
     * value.
     */
    constructor(sr: ServiceReminder) : this(
        sr.reminderId,
        sr.reminderName,
        sr.reminderType,
        sr.duration.type,
        sr.duration.unit,
        sr.duration.value,
        sr.lastCompletedDate,
        sr.estimatedCompletionDate,
        sr.notes,
        sr.contractorPhoneNumber
    )

    /**
     * Percentage of the service interval still left before [estimatedCompletionDate], 100 when there is no
     * estimated completion date
     */
    val progress: Int
        get() {
            val currentEstimatedCompletionDate = estimatedCompletionDate
            // no estimated completion date
            if (currentEstimatedCompletionDate == null) return 100
            // can't have any progress, lastCompletedDate is after estimated completion date
            if (lastCompletedDate > currentEstimatedCompletionDate) {
                return 0
            } else {
                // some progress, basically `percentDone = (estimated - now) / (estimated - last completed)`
                // starts at 100 right after completion and goes down to 0 as now reaches the estimated date
                val currentTime = DateTime.now()
                val msLeftInInterval = Period(
                    currentTime,
                    currentEstimatedCompletionDate,
                    PeriodType.seconds()
                ).seconds
                val totalInterval = Period(
                    lastCompletedDate,
                    currentEstimatedCompletionDate,
                    PeriodType.seconds()
                ).seconds
                if (totalInterval == 0) return 0

                // Example: a 100-day interval with 25 days elapsed gives 75 days left, and rint(75
                // * 100 / 100) = 75. Once now passes the estimated date the value goes negative.
                // rint rounds halves to even, so 62.5 becomes 62.
                return Math.rint(msLeftInInterval.toDouble() * 100 / totalInterval).toInt()
            }
        }
}
