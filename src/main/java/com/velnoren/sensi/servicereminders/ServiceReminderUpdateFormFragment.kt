package com.velnoren.sensi.servicereminders

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.velnoren.sensi.R
import com.velnoren.sensi.util.extensions.visible
import com.google.android.material.textview.MaterialTextView
import io.reactivex.disposables.CompositeDisposable
import unnamed.ActionClickListener
import unnamed.DispatchingFunction2
import unnamed.DurationSpinnerItemClickListener
import unnamed.ServiceReminderItemClickListener
import unnamed.SwitchingClickListener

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

        getCloseButton()?.setImageDrawable(
            ContextCompat.getDrawable(view.context, R.drawable.ic_up_arrow)
        )
        titleText?.text = view.context.getString(R.string.edit_reminder)

        // disabled by default
        getSaveButton()?.isEnabled = false

        // sets up the form from the icd id and the reminder being edited
        val initFromArguments = DispatchingFunction2(this, 10)
        // True only when both the icdid_key string and the SERVICE_REMINDER parcelable are
        // present; if either is missing the form is not initialised from arguments.
        val requiredArgsPresent = arguments
            ?.let {
                it.getString("icdid_key")?.let { icdId ->
                    it.getParcelable<ServiceReminderViewData>(SERVICE_REMINDER)
                        ?.let { reminder ->
                            initFromArguments.invoke(icdId, reminder)
                            true // has the necessary arguments
                        }
                }
            } ?: false

        requiredArgsPresent(requiredArgsPresent)

        // Delete is offered only when an existing reminder was passed in to edit.
        deleteButton?.visible(requiredArgsPresent)

        getSaveButton()?.setOnClickListener(SwitchingClickListener(this, 0))

        getCloseButton()?.setOnClickListener(SwitchingClickListener(this, 1))

        // delete button click listener
        deleteButton?.setOnClickListener(SwitchingClickListener(this, 2))
    }

    /**
     * Shows the exit dialog if the save button is enabled, otherwise pops the back stack immediately.
     */
    override fun popBackStackOrWarnWithExitDialog() {
        // Save starts disabled in onViewCreated, so backing out shows the dialog only once
        // something has enabled it.
        getSaveButton()?.takeIf { it.isEnabled }
            ?.let { showExitFormDialog() } // show dialog
            ?: findNavController().popBackStack()

    }

    /**
     * Populates the "Based on" dropdown field with the current duration type for edit purposes
     */
    override fun populateBasedOnTypes() {
        super.populateBasedOnTypes()

        getBasedOnSpinner()?.also {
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

        getDurationSpinner()?.apply {
            val durationValue = viewModel.currentServiceReminder.duration.value
            // The unit label follows the duration kind, e.g. value 300 shows "300 Hours" and value
            // 6 shows "6 Months".
            if (viewModel.isRuntimeBased()) {
                setAdapter(getRuntimeAdapter())
                setText(
                    "$durationValue Hours",
                    false
                )
            } else {
                setAdapter(getCalendarAdapter())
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
        getLastCompletedText()?.apply {
            // With no key listener and no focus the field is read-only, so only the click listener
            // can change the date.
            keyListener = null
            isFocusable = false
            setText(viewModel.lastCompletedDateFormat)

            setOnClickListener(ActionClickListener(10, this@ServiceReminderUpdateFormFragment, this))
        }
    }

    /**
     * Populates the reminder type dropdown field for edit purposes
     */
    override fun populateReminderTypes() {
        super.populateReminderTypes()

        getReminderTypeSpinner()?.also {
            // Passing false keeps the dropdown from filtering its list down to the current value.
            it.setText(viewModel.currentServiceReminder.reminderType, false) // populate current value
            it.setOnItemClickListener(ServiceReminderItemClickListener(it, this, 0))
        }
    }

}
