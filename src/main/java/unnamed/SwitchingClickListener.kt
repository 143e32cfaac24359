/*
 * A single click listener that dispatches on an action code to one of several screen-specific
 * handlers, casting target and argument to the types that branch expects. Codes 0 to 11 cover
 * account, environmental-control, install, dialog, card and service-reminder screens. Any other
 * code treats target as a Snackbar and argument as a wrapped listener. Each instance is bound to
 * one action, so pairing a code with the wrong objects fails with ClassCastException when the view
 * is clicked.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.emersonthermostat.data.WifiCipherAlgorithm
import com.velnoren.sensi.R
import com.velnoren.sensi.accountinformation.AccountInfoFragment
import com.velnoren.sensi.accountinformation.changepassword.ChangePasswordActivity
import com.velnoren.sensi.dashboard.NewFeatureDialogFragment
import com.velnoren.sensi.environmentalcontrols.EnvironmentalControlFragment
import com.velnoren.sensi.environmentalcontrols.EnvironmentalControlFragmentDirections
import com.velnoren.sensi.environmentalcontrols.EnvironmentalControlFragmentViewModel
import com.velnoren.sensi.environmentalcontrols.OfflineCard
import com.velnoren.sensi.environmentalcontrols.weather.OutdoorSensorFragment
import com.velnoren.sensi.install.OtherNetworkActivity
import com.velnoren.sensi.install.fragments.connection.OtherNetworkCipherFragment
import com.velnoren.sensi.install.fragments.connection.OtherNetworkSecurityFragment
import com.velnoren.sensi.install.fragments.installation.IdentifySensiPlusFirmwareAdapter
import com.velnoren.sensi.install.fragments.installation.SelectProductAdapter
import com.velnoren.sensi.servicereminders.ServiceReminderCreateFormFragment
import com.velnoren.sensi.servicereminders.ServiceReminderUpdateFormFragment
import com.velnoren.sensi.servicereminders.ServiceReminderViewHolder
import com.velnoren.sensi.servicereminders.ServiceRemindersAdapter
import com.velnoren.shared.util.TemperatureScale
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * What target and argument mean depends on the action: in action 8 the adapter is the target and
 * the holder the argument, the reverse of action 2.
 */
internal class SwitchingClickListener(
    val action: Int,
    val target: Any?,
    val argument: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(action) {
            0 -> {
                val fragment = target as AccountInfoFragment
                val accountView = argument as View
                // The intent is built from the passed view's context, while the fragment starts
                // it.
                val intent = Intent(accountView.context, ChangePasswordActivity::class.java)

                fragment.startActivity(intent)
            }
            1 -> {
                val fragment = target as EnvironmentalControlFragment
                val viewId: String = argument as String

                // Navigation happens only when fireEvent returns non-null, and a scale that
                // convert cannot map falls back to Fahrenheit.
                fragment.fireEvent("View Sensor List")?.let {
                    it.navigate(EnvironmentalControlFragmentDirections
                        .actionEnvironmentalControlFragmentToSensorsListFragment(
                            viewId, TemperatureScale.convert(fragment.scale) ?:
                            TemperatureScale.Fahrenheit))
                }
            }
            2 -> {
                val holder = target as IdentifySensiPlusFirmwareAdapter.ViewHolder
                val adapter = argument as IdentifySensiPlusFirmwareAdapter
                val adapterPosition = holder.bindingAdapterPosition
                // A click on the already selected row or on a detached holder changes nothing.
                val newPosition = if (adapterPosition == RecyclerView.NO_POSITION ||
                    adapterPosition == adapter.selectedPosition) null else adapterPosition

                if (newPosition != null) {
                    // Both the old and new rows are rebound: if row 1 is selected and row 3 is
                    // tapped, selectedPosition becomes 3, rows 1 and 3 are notified, and then 3 is
                    // reported.
                    val oldPosition = adapter.selectedPosition
                    adapter.selectedPosition = newPosition
                    if (oldPosition != null) {
                        adapter.notifyItemChanged(oldPosition)
                    }
                    adapter.notifyItemChanged(newPosition)

                    // The listener runs in a coroutine on the adapter's scope, after the adapter
                    // state has been updated.
                    adapter.scope.launch {
                        adapter.listener.onSelected(newPosition)
                    }
                }
            }
            3 -> {
                val button = target as MaterialButton
                val dialog = argument as NewFeatureDialogFragment
                button.context?.let {
                    dialog.browserLauncher.launchURL(it, Uri.parse(dialog.dialogParams.url))
                }
            }
            // Same flow as action 3, but with the card's own URL and launcher.
            4 -> {
                val button = target as Button
                val card = argument as OfflineCard
                button.context?.let {
                    card.urlLauncher.launchURL(it, Uri.parse(card.url))
                }
            }
            5 -> {
                val fragment = target as OtherNetworkCipherFragment
                val algorithm = argument as WifiCipherAlgorithm
                // Every listed row's indicator is hidden first and then the clicked row's is
                // shown, leaving only the clicked one visible.
                fragment.selectionList.forEach{
                    it.findViewById<View>(R.id.selection_view).visibility = View.GONE
                }
                view.findViewById<View>(R.id.selection_view).visibility = View.VISIBLE
                // The choice is stored on the activity before returning to its main screen.
                fragment.otherNetworkActivity.setCipherType(algorithm)
                fragment.otherNetworkActivity.goToMain()
            }
            6 -> {
                val fragment = target as OtherNetworkSecurityFragment
                val string = argument as String
                fragment.selectionList.forEach{
                    it.findViewById<View>(R.id.selection_view).visibility = View.GONE
                }
                view.findViewById<View>(R.id.selection_view).visibility = View.VISIBLE

                // Uses the same selection display as action 5, and the string becomes a
                // SecurityType through create.
                fragment.otherNetworkActivity.setSecurityType(OtherNetworkActivity.SecurityType.create(string))
                fragment.otherNetworkActivity.goToMain()
            }
            7 -> {
                val fragment = target as OutdoorSensorFragment
                val model = argument as EnvironmentalControlFragmentViewModel?
                val id = fragment.icdId
                // The tap is reported only when both the sensor id and the view model are present;
                // otherwise the click does nothing.
                if (id != null && model != null) {
                    model.tappedOutdoorSensor(id)
                }
            }
            8 -> {
                val adapter = this.target as SelectProductAdapter
                val viewHolder = this.argument as SelectProductAdapter.SelectProductViewHolder
                // The position is read from the holder at click time, so a row that is being
                // removed reports NO_POSITION and emits nothing.
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    adapter.clickSubject.onNext(
                        adapter.productList[
                            viewHolder.bindingAdapterPosition
                        ]
                    )
                }
            }
            9 -> {
                val fragment = target as ServiceReminderCreateFormFragment
                val editText = argument as TextInputEditText
                // The picker opens on the stored last-completed date, converted to UTC
                // milliseconds.
                val selectedDate = fragment.dateTimeToUtcMillis(fragment.viewModel.lastCompletedDate.dateTime)

                val constraintBuilder = CalendarConstraints.Builder()

                val today = DateTime.now()

                // Selectable range: the last 13 months up to today.
                val start = today.minusMonths(13).withTimeAtStartOfDay()
                val end = today.withTimeAtStartOfDay()
                // Both bounds are midnight in the device's default zone before dateTimeToUtcMillis
                // converts them; opened on the 15th, the start is the 15th thirteen months
                // earlier.
                constraintBuilder.setStart(fragment.dateTimeToUtcMillis(start))
                constraintBuilder.setEnd(fragment.dateTimeToUtcMillis(end))
                // setOpenAt only chooses the month shown first, while setSelection below
                // preselects the day.
                constraintBuilder.setOpenAt(selectedDate)

                val dateValidator = constraintBuilder.build()

                val picker = MaterialDatePicker.Builder.datePicker()
                    .setTitleText(editText.context.getString(R.string.last_completed_date))
                    .setSelection(selectedDate)
                    .setCalendarConstraints(dateValidator)
                    .build()

                picker.addOnPositiveButtonClickListener { selection ->
                    val mutable = fragment.viewModel.lastCompletedDate
                    // The picker returns UTC-midnight milliseconds, so the date is built in UTC to
                    // keep the picked day.
                    mutable.dateTime = DateTime(selection, DateTimeZone.UTC)
                    // The edited object is assigned back to the view model property before the
                    // text field shows its serialized date and the form is revalidated.
                    fragment.viewModel.lastCompletedDate = mutable
                    fragment.binding.lastCompletedDate.setText(mutable.serializedDate)
                    fragment.validateServiceReminderForPresence()
                }

                picker.show(fragment.childFragmentManager, "DATE_PICKER")
            }
            10 -> {
                val fragment = target as ServiceReminderUpdateFormFragment
                val editText = argument as TextInputEditText
                // Uses the same picker as action 9, but reads and writes currentServiceReminder's
                // date and does not revalidate the form afterwards.
                val selectedDate = fragment.dateTimeToUtcMillis(
                    fragment.viewModel.currentServiceReminder.lastCompletedDate)

                val constraintBuilder = CalendarConstraints.Builder()

                val today = DateTime.now()

                // Selectable range: the last 13 months up to today.
                val start = today.minusMonths(13).withTimeAtStartOfDay()
                val end = today.withTimeAtStartOfDay()
                constraintBuilder.setStart(fragment.dateTimeToUtcMillis(start))
                constraintBuilder.setEnd(fragment.dateTimeToUtcMillis(end))
                constraintBuilder.setOpenAt(selectedDate)

                val dateValidator = constraintBuilder.build()

                val picker = MaterialDatePicker.Builder.datePicker()
                    .setTitleText(editText.context.getString(R.string.last_completed_date))
                    .setSelection(selectedDate)
                    .setCalendarConstraints(dateValidator)
                    .build()

                picker.addOnPositiveButtonClickListener { selection ->
                    fragment.viewModel.currentServiceReminder.lastCompletedDate =
                        DateTime(selection, DateTimeZone.UTC)
                    // The text is refreshed from the reminder after the write, so it shows the
                    // newly picked date.
                    fragment.binding.lastCompletedDate.setText(
                        fragment.viewModel.currentServiceReminder.getSerializedDate())
                }

                picker.show(fragment.childFragmentManager, "DATE_PICKER")
            }
            11 -> {
                val holder = target as ServiceReminderViewHolder
                val adapter = argument as ServiceRemindersAdapter
                // Rows without data emit nothing.
                holder.data?.let {
                    adapter.clickSubject.onNext(it)
                }
            }
            else -> {
                // For any other code, the wrapped listener runs first and then the Snackbar is
                // dismissed with the action event, as if its action button had been pressed.
                val snackbar = target as Snackbar
                val listener = argument as View.OnClickListener
                listener.onClick(view)
                snackbar.dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION)
            }
        }
    }
}
