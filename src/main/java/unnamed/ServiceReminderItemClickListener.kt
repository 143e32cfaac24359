/*
 * Writes a dropdown choice into the fragment's view model by replacing currentServiceReminder with
 * a modified copy. Type 0 stores the chosen item's text as reminderType. Any other type reads a
 * leading number from the item text into duration.value.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView

import com.velnoren.sensi.servicereminders.ServiceReminderUpdateFormFragment

class ServiceReminderItemClickListener(
    val dropdown: AutoCompleteTextView,
    val fragment: ServiceReminderUpdateFormFragment,
    val type: Int
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        when (type) {
            0 -> {
                // A missing adapter or item leaves the reminder unchanged.
                dropdown.adapter?.getItem(position)?.let { reminderType ->
                    fragment.viewModel.currentServiceReminder = fragment.viewModel.currentServiceReminder.copy(
                        reminderType = reminderType.toString()
                    )
                }
            }
            else -> {
                // Takes the text before the first space, so "30 days" gives 30. Text with no
                // leading integer, or an empty string when there is no adapter or item, makes
                // toInt throw NumberFormatException.
                val i = (dropdown.adapter?.getItem(position)?.toString() ?: "")
                    .split(" ")
                    .first()
                    .toInt()

                // Only duration.value changes; copy carries over every other field of the duration
                // and the reminder.
                val old = fragment.viewModel.currentServiceReminder
                fragment.viewModel.currentServiceReminder = old.copy(
                    duration = old.duration.copy(
                        value = i
                    )
                )
            }
        }
    }
}
