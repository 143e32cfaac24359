/*
 * Screen for creating a new service reminder, built on the shared form fragment with defaults
 * chosen for creation. When the view is created, it builds the view model from the device id
 * argument, fills the dropdowns and the date field, and wires the close and save buttons. Saving
 * passes the raw field text to the view model and shows a busy state while the request runs. On
 * success the screen pops back; on failure it restores the form and shows an error. Closing always
 * goes through the exit dialog.
 */
package com.velnoren.sensi.servicereminders

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import com.velnoren.sensi.R
import com.velnoren.sensi.util.extensions.requiresIcdId
import com.velnoren.sensi.util.extensions.visible
import androidx.navigation.fragment.findNavController
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.DateTime
import unnamed.DurationSpinnerItemClickListener

class ServiceReminderCreateFormFragment : ServiceReminderFormFragment() {

    override val quitReminderTitle = R.string.quit_reminder_title

    private lateinit var viewModel: CreateFormFragmentViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val icdId = requiresIcdId { id -> viewModel = CreateFormFragmentViewModel(id) }
        requiredArgsPresent(icdId)
        // The populate calls read viewModel, so they run only once it is assigned.
        if (icdId) {
            populateReminderTypes()
            populateBasedOnTypes()
            populateDurations()
            populateLastCompletedDate()
        }

        closeButton?.setOnClickListener { popBackStackOrWarnWithExitDialog() }
        // All inputs are passed as null when their view is missing. The form closes once the
        // reminder is created.
        saveButton?.setOnClickListener {
            viewModel.validateCreateServiceReminder(
                nameInput?.text?.toString(),
                reminderTypeSpinner?.text?.toString(),
                basedOnSpinner?.text?.toString(),
                durationSpinner?.text?.toString(),
                notesText?.text?.toString()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState(true) }
                .subscribe({ findNavController().popBackStack() }, { viewState(false); showError() })
        }
    }

    /**
     * Always asks for confirmation, with no check of whether any field was edited.
     */
    override fun popBackStackOrWarnWithExitDialog() {
        showExitFormDialog()
    }

    override fun populateBasedOnTypes() {
        super.populateBasedOnTypes()
        basedOnSpinner?.apply {
            // Preselects the second basedOn entry (index 1) without filtering the dropdown, and
            // shows the last-completed field.
            setText(basedOnAdapter?.getItem(1)?.toString() ?: "", false)
            lastCompletedLayout?.visible(true)
            setOnItemClickListener(DurationSpinnerItemClickListener(this@ServiceReminderCreateFormFragment, 0))
        }
    }

    override fun populateDurations() {
        super.populateDurations()
        durationSpinner?.apply {
            // The duration list starts as the calendar list, with its third entry (index 2)
            // preselected.
            setAdapter(calendarAdapter)
            setText(calendarAdapter?.getItem(2)?.toString() ?: "", false)
        }
    }

    override fun populateLastCompletedDate() {
        lastCompletedText?.apply {
            // With no key listener and no focus, the keyboard never opens, so the date can change
            // only through the picker below.
            keyListener = null
            isFocusable = false
            setText(viewModel.lastCompletedDate.monthShortTextDayYear)
            setOnClickListener {
                val current = viewModel.lastCompletedDate.dateTime
                DatePickerDialog(
                    requireContext(),
                    { _, year, month, dayOfMonth ->
                        // DatePickerDialog months are zero-based, Joda months are one-based
                        viewModel.lastCompletedDate = CreateFormFragmentViewModel.ServiceReminderDate(
                            DateTime(year, month + 1, dayOfMonth, 0, 0)
                        )
                        // The text is read back from the view model, so it must be refreshed after
                        // the new date is stored.
                        setText(viewModel.lastCompletedDate.monthShortTextDayYear)
                    },
                    current.year,
                    current.monthOfYear - 1,
                    current.dayOfMonth
                ).show()
            }
        }
    }

    override fun populateReminderTypes() {
        super.populateReminderTypes()
        reminderTypeSpinner?.apply {
            // Preselects the second reminder type (index 1) without filtering the dropdown.
            setText(reminderTypeAdapter?.getItem(1)?.toString() ?: "", false)
        }
    }

}
