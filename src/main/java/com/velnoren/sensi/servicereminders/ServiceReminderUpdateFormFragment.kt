package com.velnoren.sensi.servicereminders

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.velnoren.sensi.R
import com.velnoren.sensi.util.ICDID_KEY
import com.velnoren.sensi.util.extensions.visible
import com.google.android.material.textview.MaterialTextView
import io.reactivex.disposables.CompositeDisposable
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.velnoren.sensi.api.servicereminders.ServiceReminder
import com.velnoren.sensi.api.servicereminders.ServiceReminderDuration
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import timber.log.Timber
import unnamed.DurationSpinnerItemClickListener
import unnamed.PopBackStackAction
import unnamed.ServiceReminderCallback
import unnamed.ServiceReminderItemClickListener

class ServiceReminderUpdateFormFragment : ServiceReminderFormFragment() {
    companion object {
        const val SERVICE_REMINDER = "SERVICE_REMINDER"
    }

    lateinit var viewModel: UpdateFormFragmentViewModel
    override val quitReminderTitle: Int = R.string.quit_update_reminder_title
    private var titleText: MaterialTextView? = null
    private var deleteButton: ImageButton? = null
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleText = view.findViewById(R.id.title)
        deleteButton = view.findViewById(R.id.delete)

        closeButton?.setImageDrawable(
            ContextCompat.getDrawable(view.context, R.drawable.ic_up_arrow)
        )
        titleText?.text = view.context.getString(R.string.edit_reminder)

        // disabled by default
        saveButton?.isEnabled = false

        // True only when both the icdid_key string and the SERVICE_REMINDER parcelable are
        // present; if either is missing the form is not initialised from arguments.
        val requiredArgsPresent = arguments
            ?.let {
                it.getString(ICDID_KEY)?.let { icdId ->
                    it.getParcelable<ServiceReminderViewData>(SERVICE_REMINDER)
                        ?.let { reminder ->
                            initFromArguments(icdId, reminder)
                            true // has the necessary arguments
                        }
                }
            } ?: false

        requiredArgsPresent(requiredArgsPresent)

        // Delete is offered only when an existing reminder was passed in to edit.
        deleteButton?.visible(requiredArgsPresent)

        // The form closes once the change is saved.
        saveButton?.setOnClickListener {
            disposables.add(viewModel.update()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ServiceReminderCallback(this, 2))
                .subscribe(PopBackStackAction(this, 0), ServiceReminderCallback(this, 0)))
        }

        closeButton?.setOnClickListener { popBackStackOrWarnWithExitDialog() }

        // delete button click listener
        deleteButton?.setOnClickListener {
            disposables.add(viewModel.delete()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ServiceReminderCallback(this, 4))
                .subscribe(PopBackStackAction(this, 1), ServiceReminderCallback(this, 3)))
        }
    }

    /**
     * Sets up the form from the icd id and the reminder being edited. The view model must be
     * assigned before the populate calls, because they read it.
     */
    private fun initFromArguments(icdId: String, data: ServiceReminderViewData) {
        viewModel = ViewModelProvider(
            this,
            UpdateViewModelFactory(
                icdId,
                ServiceReminder(
                    data.reminderId,
                    data.reminderName,
                    data.reminderType,
                    ServiceReminderDuration(data.durationType, data.durationUnit, data.durationValue),
                    data.lastCompletedDate,
                    data.estimatedCompletionDate,
                    data.notes
                )
            )
        ).get(UpdateFormFragmentViewModel::class.java)
        disposables.add(viewModel.isChangedObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe(ServiceReminderCallback(this, 1), Timber::e))
        // The text is set before the watcher is added, so filling in the stored value does not
        // report a change.
        nameInput?.setText(viewModel.currentServiceReminder.reminderName)
        nameInput?.addTextChangedListener(ReminderNameTextWatcher(this))
        populateReminderTypes()
        populateBasedOnTypes()
        populateDurations()
        populateLastCompletedDate()
        notesText?.setText(viewModel.currentServiceReminder.notes)
        notesText?.addTextChangedListener(NotesTextWatcher(this))
    }

    /**
     * Shows the exit dialog if the save button is enabled, otherwise pops the back stack immediately.
     */
    override fun popBackStackOrWarnWithExitDialog() {
        // Save starts disabled in onViewCreated, so backing out shows the dialog only once
        // something has enabled it.
        saveButton?.takeIf { it.isEnabled }
            ?.let { showExitFormDialog() } // show dialog
            ?: findNavController().popBackStack()

    }

    /**
     * Populates the "Based on" dropdown field with the current duration type for edit purposes
     */
    override fun populateBasedOnTypes() {
        super.populateBasedOnTypes()

        basedOnSpinner?.also {
            // Passing false keeps the dropdown from filtering its list down to the current value.
            it.setText(viewModel.currentServiceReminder.duration.type, false) // populate current value
            it.setOnItemClickListener(DurationSpinnerItemClickListener(this, 1))
        }
    }

    /**
     * Populates the "Duration" dropdown field for edit purposes
     */
    override fun populateDurations() {
        super.populateDurations()

        durationSpinner?.apply {
            val durationValue = viewModel.currentServiceReminder.duration.value
            // The unit label follows the duration kind, e.g. value 300 shows "300 Hours" and value
            // 6 shows "6 Months".
            if (viewModel.isRuntimeBased()) {
                setAdapter(runtimeAdapter)
                setText(
                    "$durationValue Hours",
                    false
                )
            } else {
                setAdapter(calendarAdapter)
                setText(
                    "$durationValue Months",
                    false
                )
            }

            // The listener gets both the spinner and this fragment.
            setOnItemClickListener(ServiceReminderItemClickListener(this, this@ServiceReminderUpdateFormFragment, 1))
        }
    }

    /**
     * Populates the last completed date field for edit purposes
     */
    override fun populateLastCompletedDate() {
        lastCompletedText?.apply {
            // With no key listener and no focus the field is read-only, so only the click listener
            // can change the date.
            keyListener = null
            isFocusable = false
            setText(viewModel.lastCompletedDateFormat)

            // The picker offers the last 13 months up to today and opens on the stored date, or on
            // the nearest offered month when the stored date falls outside that range.
            setOnClickListener {
                val selectedDate = dateTimeToUtcMillis(viewModel.currentServiceReminder.lastCompletedDate)
                val today = DateTime.now()
                val constraints = CalendarConstraints.Builder()
                    .setStart(dateTimeToUtcMillis(today.minusMonths(13).withTimeAtStartOfDay()))
                    .setEnd(dateTimeToUtcMillis(today.withTimeAtStartOfDay()))
                    .setOpenAt(selectedDate.coerceIn(dateTimeToUtcMillis(today.minusMonths(13).withTimeAtStartOfDay()), dateTimeToUtcMillis(today.withTimeAtStartOfDay())))
                    .build()
                val picker = MaterialDatePicker.Builder.datePicker()
                    .setTitleText(context.getString(R.string.last_completed_date))
                    .setSelection(selectedDate)
                    .setCalendarConstraints(constraints)
                    .build()
                // The picker returns UTC midnight, so reading it in UTC keeps the same day.
                picker.addOnPositiveButtonClickListener { selection ->
                    viewModel.currentServiceReminder = viewModel.currentServiceReminder.copy(
                        lastCompletedDate = DateTime(selection, DateTimeZone.UTC)
                    )
                    setText(viewModel.lastCompletedDateFormat)
                }
                picker.show(childFragmentManager, "DATE_PICKER")
            }
        }
    }

    /**
     * Populates the reminder type dropdown field for edit purposes
     */
    override fun populateReminderTypes() {
        super.populateReminderTypes()

        reminderTypeSpinner?.also {
            // Passing false keeps the dropdown from filtering its list down to the current value.
            it.setText(viewModel.currentServiceReminder.reminderType, false) // populate current value
            it.setOnItemClickListener(ServiceReminderItemClickListener(it, this, 0))
        }
    }

}
