package com.velnoren.sensi.servicereminders

import android.text.Editable
import unnamed.SimpleTextWatcher

/**
 * Monitors the notes text view and triggers an update to [UpdateFormFragmentViewModel.currentServiceReminder]
 * on change
 * @param fragment host fragment whose notes field is being observed.
 */
class NotesTextWatcher(private val fragment: ServiceReminderUpdateFormFragment): SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        // Only notes is replaced. Blank or whitespace-only text becomes null, otherwise it is
        // trimmed, e.g. "  filter  " becomes "filter".
        fragment.viewModel.currentServiceReminder =
            fragment.viewModel.currentServiceReminder.copy(
                notes = fragment.notesText?.text?.toString()?.takeIf { it.isNotBlank() }?.trim()
            )
    }
}
