/*
 * Lists the failures the schedule selection screen can report, each pairing a title string
 * resource with a message string resource.
 */
package com.velnoren.sensi.scheduling_v2.viewmodels

import androidx.annotation.StringRes
import com.velnoren.sensi.R

sealed class ScheduleSelectionError(
    @StringRes val title: Int,
    @StringRes val message: Int
) {
    object FailedToLoadSchedules : ScheduleSelectionError(R.string.error_schedule_fetch_title, R.string.error_schedule_fetch_message)
    /**
     * The three update failures share one message resource; only the load failure has its own.
     */
    object FailedToSetActiveSchedule : ScheduleSelectionError(R.string.error_schedule_set_active, R.string.error_schedule_update_message)
    object FailedToCopySchedule : ScheduleSelectionError(R.string.error_schedule_duplicate_title, R.string.error_schedule_update_message)
    object FailedToDeleteSchedule : ScheduleSelectionError(R.string.error_schedule_delete_title, R.string.error_schedule_update_message)
}
