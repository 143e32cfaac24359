/*
 * Reacts to a choice in the duration-type dropdown of a service reminder form. Position 1 shows
 * the last-completed layout and hides it otherwise. Position 0 switches the duration spinner to
 * the runtime adapter, and any other position switches it to the calendar adapter. Kind 0 treats
 * the fragment as the create form and only preselects an entry. Any other kind treats it as the
 * update form, restores the saved text and writes the chosen duration into the view model.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import com.velnoren.sensi.api.servicereminders.ServiceReminderDuration
import com.velnoren.sensi.servicereminders.ServiceReminderCreateFormFragment
import com.velnoren.sensi.servicereminders.ServiceReminderFormFragment
import com.velnoren.sensi.servicereminders.ServiceReminderUpdateFormFragment
import com.velnoren.sensi.util.extensions.visible

class DurationSpinnerItemClickListener(
    private val fragment: ServiceReminderFormFragment, 
    private val kind: Int
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            // The cast throws if kind 0 is paired with a fragment that is not the create form, and
            // the same holds for other kinds and the update form.
            0 -> {
                // ServiceReminderCreateFormFragment behavior
                val createFragment = fragment as ServiceReminderCreateFormFragment
                createFragment.lastCompletedLayout?.let { layout ->
                    layout.visible(position == 1)
                }

                createFragment.durationSpinner?.let { spinner ->
                    val adapter = if (position == 0) {
                        createFragment.runtimeAdapter
                    } else {
                        createFragment.calendarAdapter
                    }
                    spinner.setAdapter(adapter)
                    // Preselects the adapter's item at index 2, falling back to empty text when it
                    // is null. Passing false stops the dropdown from filtering.
                    spinner.setText(spinner.adapter?.getItem(2)?.toString() ?: "", false)
                }
            }
            else -> {
                // ServiceReminderUpdateFormFragment behavior
                val updateFragment = fragment as ServiceReminderUpdateFormFragment
                updateFragment.lastCompletedLayout?.let { layout ->
                    layout.visible(position == 1)
                }

                updateFragment.durationSpinner?.let { spinner ->
                    val (adapter, text, duration) = if (position == 0) {
                        Triple(
                            updateFragment.runtimeAdapter,
                            updateFragment.viewModel.runtimeDurationSpinnerState,
                            ServiceReminderDuration(
                                "Runtime",
                                "Hours",
                                updateFragment.viewModel.runtimeDurationSpinnerState.split(" ")[0].toInt()
                            )
                        )
                    } else {
                        Triple(
                            updateFragment.calendarAdapter,
                            updateFragment.viewModel.calendarDurationSpinnerState,
                            ServiceReminderDuration(
                                "Calendar",
                                "Months",
                                updateFragment.viewModel.calendarDurationSpinnerState.split(" ")[0].toInt()
                            )
                        )
                    }

                    spinner.setAdapter(adapter)
                    spinner.setText(text, false)
                    // copy replaces only the duration, so the reminder's other fields keep their
                    // values.
                    updateFragment.viewModel.currentServiceReminder = 
                        updateFragment.viewModel.currentServiceReminder.copy(
                            duration = duration
                        )
                }
            }
        }
    }
}
