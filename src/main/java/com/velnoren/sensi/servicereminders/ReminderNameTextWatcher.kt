package com.velnoren.sensi.servicereminders

import android.text.Editable
import unnamed.SimpleTextWatcher

/**
 * Monitors the reminder name text view and triggers an update to
 * [UpdateFormFragmentViewModel.currentServiceReminder] on change
 * @param fragment host fragment whose name field is being observed.
 */
class ReminderNameTextWatcher(
    private val fragment: ServiceReminderUpdateFormFragment
): SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        // Only reminderName is replaced. Blank text falls back to "Reminder", otherwise it is
        // trimmed, so the name is never empty.
        fragment.viewModel.currentServiceReminder =
            fragment.viewModel.currentServiceReminder.copy(
                reminderName = fragment.nameInput?.text.toString().takeIf { it.isNotBlank() }?.trim() ?: "Reminder"
            )
    }

}
