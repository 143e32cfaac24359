/*
 * Supplies navigation directions for the two actions that leave the service reminders screen; each
 * carries only its action id and no arguments.
 */
package com.velnoren.sensi.servicereminders

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velnoren.sensi.R

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class ServiceRemindersFragmentDirections private constructor() {
  public companion object {
    @CheckResult
    public fun actionServiceRemindersToServiceReminderCreateForm(): NavDirections =
        ActionOnlyNavDirections(R.id.action_service_reminders_to_service_reminder_create_form)

    @CheckResult
    public fun actionServiceRemindersToServiceReminderUpdateForm(): NavDirections =
        ActionOnlyNavDirections(R.id.action_service_reminders_to_service_reminder_update_form)
  }
}
