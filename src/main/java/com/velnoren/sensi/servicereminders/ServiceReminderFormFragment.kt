/*
 * Serves as the shared base for a service-reminder form screen: it inflates one layout, looks up
 * each input and its wrapping layout in onViewCreated, and leaves the date fill, the exit dialog's
 * title and back handling to subclasses. The populate methods build dropdown adapters from
 * resources, while viewState, requiredArgsPresent, showError and showExitFormDialog switch or
 * report the form's state around a save. The view fields stay null until onViewCreated runs, so
 * populate and state calls belong after it; every access is null-safe and does nothing before
 * then. Two helpers convert between a calendar date and midnight-UTC milliseconds.
 */
package com.velnoren.sensi.servicereminders

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.velnoren.sensi.R
import com.velnoren.sensi.util.extensions.visible
import com.velnoren.sensi.util.setStatusBarPadding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.wang.avi.AVLoadingIndicatorView
import java.util.Calendar
import java.util.TimeZone
import org.joda.time.DateTime

abstract class ServiceReminderFormFragment: Fragment() {

    private var loadingIndicator: AVLoadingIndicatorView? = null
    /**
     * Public so subclasses can reach it; like the other view fields here, it holds null until
     * onViewCreated assigns it.
     */
    var closeButton: ImageButton? = null
    var saveButton: Button? = null

    private var nameLayout: TextInputLayout? = null
    var nameInput: TextInputEditText? = null

    private var reminderTypeLayout: TextInputLayout? = null
    var reminderTypeSpinner: AutoCompleteTextView? = null

    private var basedOnLayout: TextInputLayout? = null
    var basedOnSpinner: AutoCompleteTextView? = null

    private var durationLayout: TextInputLayout? = null
    var durationSpinner: AutoCompleteTextView? = null

    var lastCompletedLayout: TextInputLayout? = null
    var lastCompletedText: TextInputEditText? = null

    private var notesLayout: TextInputLayout? = null
    var notesText: TextInputEditText? = null

    /**
     * Each adapter is filled by its populate method and stays null until that method runs with a
     * bound view.
     */
    var reminderTypeAdapter: ArrayAdapter<String>? = null
    var calendarAdapter: ArrayAdapter<String>? = null
    var runtimeAdapter: ArrayAdapter<String>? = null
    var basedOnAdapter: ArrayAdapter<String>? = null


    /**
     * Subclasses supply these: the fill for the last-completed field, the string resource used as
     * the exit dialog's title, and what a back press does.
     */
    abstract fun populateLastCompletedDate()
    abstract val quitReminderTitle: Int
    abstract fun popBackStackOrWarnWithExitDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_service_reminder_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks each widget up once, so the other methods work from these stored references.
        view.apply {
            findViewById<View>(R.id.form_frame).setStatusBarPadding()
            loadingIndicator = findViewById(R.id.loading_indicator)
            closeButton = findViewById(R.id.close)
            saveButton = findViewById(R.id.save)
            nameLayout = findViewById(R.id.name_layout)
            nameInput = findViewById(R.id.name_input)
            reminderTypeLayout = findViewById(R.id.reminder_type_layout)
            reminderTypeSpinner = findViewById(R.id.reminder_type_spinner)
            basedOnLayout = findViewById(R.id.based_on_layout)
            basedOnSpinner = findViewById(R.id.based_on_spinner)
            durationLayout = findViewById(R.id.duration_layout)
            durationSpinner = findViewById(R.id.duration_spinner)
            lastCompletedLayout = findViewById(R.id.last_completed_layout)
            lastCompletedText = findViewById(R.id.last_completed_text)
            notesLayout = findViewById(R.id.notes_layout)
            notesText = findViewById(R.id.notes_input)
        }

        // Registered against viewLifecycleOwner, so the callback is dropped when the view is
        // destroyed; being enabled from the start, it takes every back press while the view exists
        // and hands it to the subclass.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                popBackStackOrWarnWithExitDialog()
            }
        })
    }

    /**
     * Fills the based-on dropdown from the based_on string array and attaches it; nothing happens
     * if the view is not yet bound.
     */
    open fun populateBasedOnTypes(){
        basedOnSpinner?.let { view ->
            basedOnAdapter = ArrayAdapter(view.context, android.R.layout.simple_dropdown_item_1line, view.context.resources.getStringArray(
                R.array.based_on
            ))
            view.setAdapter(basedOnAdapter)
        }
    }

    open fun populateDurations(){
        // Entries are nullable because the chained safe calls below may yield null.
        val calendarValues = mutableListOf<String?>()
        val runtimeValues = mutableListOf<String>()

        durationSpinner?.let { view ->
            for (i in 1..13){
                calendarValues.add(view.context?.resources?.getQuantityString(R.plurals.months, i, i))
            }
            calendarAdapter = ArrayAdapter(view.context,android.R.layout.simple_dropdown_item_1line, calendarValues)
            // Fifteen runtime choices, 100, 200 and so on up to 1500, with the unit text fixed in
            // code.
            for (i in 100..1500 step 100){
                runtimeValues.add("$i Hours")
            }
            // Neither adapter is attached here; durationSpinner keeps whatever adapter it already
            // has.
            runtimeAdapter = ArrayAdapter(view.context,android.R.layout.simple_dropdown_item_1line, runtimeValues)
        }
    }

    open fun populateReminderTypes() {
        reminderTypeSpinner?.let { view ->
            reminderTypeAdapter = ArrayAdapter(view.context,android.R.layout.simple_dropdown_item_1line, view.context.resources.getStringArray(
                R.array.reminder_types))
            view.setAdapter(reminderTypeAdapter)
        }
    }

    /**
     * True shows the save button and every field wrapper, false hides them all; the loading
     * indicator and close button are left untouched, so closing stays possible.
     */
    fun requiredArgsPresent(isPresent: Boolean){
        saveButton?.visible(isPresent)
        nameLayout?.visible(isPresent)
        reminderTypeLayout?.visible(isPresent)
        basedOnLayout?.visible(isPresent)
        durationLayout?.visible(isPresent)
        lastCompletedLayout?.visible(isPresent)
        notesLayout?.visible(isPresent)
    }

    /**
     * Both texts are string resources defaulting to the generic save-failure pair; the OK button
     * has no listener, so it only dismisses, and nothing shows if the fragment has no activity.
     */
    fun showError(@StringRes titleResource: Int = R.string.save_failed, @StringRes messageResource: Int = R.string.saving_error) {
        activity?.let { fragmentActivity ->
            MaterialAlertDialogBuilder(fragmentActivity)
                .setTitle(fragmentActivity.getString(titleResource))
                .setMessage(fragmentActivity.getString(messageResource))
                .setPositiveButton(fragmentActivity.getString(android.R.string.ok), null)
                .create()
                .show()
        }
    }

    /**
     * Confirm pops the back stack at once, while cancel only dismisses; nothing shows if the
     * fragment has no activity.
     */
    fun showExitFormDialog(){
        activity?.let { fragmentActivity ->
            MaterialAlertDialogBuilder(fragmentActivity)
                .setTitle(fragmentActivity.getString(quitReminderTitle))
                .setMessage(fragmentActivity.getString(R.string.quit_reminder_message))
                .setPositiveButton(fragmentActivity.getString(R.string.confirm), DialogInterface.OnClickListener{ _, _ ->

                    parentFragmentManager.popBackStackImmediate()

                })
                .setNegativeButton(fragmentActivity.getString(android.R.string.cancel), null)
                .create()
                .show()
        }
    }

    /**
     * True means busy: the indicator shows and the buttons, wrappers and dropdowns are disabled,
     * while false reverses each of these; a bare call uses the default and enters the busy state.
     */
    fun viewState(visibility: Boolean = true) {
        loadingIndicator?.visible(visibility)
        saveButton?.isEnabled = !visibility
        closeButton?.isEnabled = !visibility
        nameLayout?.isEnabled = !visibility
        reminderTypeLayout?.isEnabled = !visibility
        reminderTypeSpinner?.isEnabled = !visibility
        basedOnLayout?.isEnabled = !visibility
        basedOnSpinner?.isEnabled = !visibility
        durationLayout?.isEnabled = !visibility
        durationSpinner?.isEnabled = !visibility
        lastCompletedLayout?.isEnabled = !visibility
        notesLayout?.isEnabled = !visibility
    }

    // Midnight UTC of the given date
    fun dateTimeToUtcMillis(dateTime: DateTime): Long {
        // A fresh UTC calendar, so the device time zone never shifts the day.
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Joda months run 1 to 12 and Calendar months 0 to 11, so monthOfYear 3 becomes 2.
        utc.set(
            dateTime.year,
            dateTime.monthOfYear - 1,
            dateTime.dayOfMonth,
            0, 0, 0
        )
        // set() leaves the milliseconds from getInstance's current time, so they are cleared to
        // land exactly on midnight.
        utc[Calendar.MILLISECOND] = 0

        return utc.timeInMillis
    }
    /**
     * Reverses dateTimeToUtcMillis by reading year, 1-based month and day in UTC, so a value from
     * that method returns the same date; any time of day in the input is dropped.
     */
    fun utcMillisToDate(utcMillis: Long): Triple<Int, Int, Int> {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utc.timeInMillis = utcMillis

        val year = utc[Calendar.YEAR]
        val month = utc[Calendar.MONTH] + 1
        val day = utc[Calendar.DAY_OF_MONTH]

        return Triple(year, month, day)
    }
}
