/*
 * Lets the user edit one schedule set-point event: its start time, its heat and cool set points,
 * and whether to delete it. onViewCreated gets the activity-scoped shared view model, builds this
 * fragment's view model from it, binds the views and wires the listeners. The increment and
 * decrement buttons only call the view model; the displayed temperatures change only when its heat
 * and cool observables emit, so the view model stays the single source of truth. Rx subscriptions
 * are cleared when the view goes away. Deleting runs through a confirmation dialog, then either
 * navigates up or shows an error dialog.
 */
package com.velnoren.sensi.scheduling

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.velnoren.sensi.R
import com.velnoren.sensi.analytics.AnalyticsEvent
import com.velnoren.sensi.analytics.DeleteScheduleSetPoint
import com.velnoren.sensi.util.extensions.visible
import com.velnoren.sensi.util.extensions.visibleWithSpace
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * The fragment for editing a schedule set point event
 */
internal class EditSetpointEventFragment : Fragment() {

    /**
     * Args supplied to this fragment
     */
    private val args: EditSetpointEventFragmentArgs by navArgs()

    /**
     * Class that contains the shared state between edit schedule fragment(s)
     */
    private var sharedViewModel: EditScheduleSharedViewModel? = null

    /**
     * Class that holds and manages the UI state for this fragment
     */
    private var viewModel: EditSetpointEventFragmentViewModel? = null

    /**
     * Format String for the set point
     */
    private val temperatureFormat = "%d\u00B0"

    /**
     * The Start Time text view
     */
    private var startTimeView: AppCompatTextView? = null

    /**
     * The Start Time click area
     */
    private var startTimeClickArea: View? = null

    /**
     * The Cool Setpoint group
     */
    private var coolGroup: Group? = null

    /**
     * The Cool Setpoint text view
     */
    private var coolSetpoint: AppCompatTextView? = null

    /**
     * The Cool Setpoint Limit text view
     */
    private var coolSetpointLimit: AppCompatTextView? = null

    /**
     * The Cool Increment button
     */
    private var coolIncrementButton: AppCompatButton? = null

    /**
     * The Cool Decrement button
     */
    private var coolDecrementButton: AppCompatButton? = null

    /**
     * The Heat Setpoint group
     */
    private var heatGroup: Group? = null

    /**
     * The Heat Setpoint text view
     */
    private var heatSetpoint: AppCompatTextView? = null

    /**
     * The Heat Setpoint Limit text view
     */
    private var heatSetpointLimit: AppCompatTextView? = null

    /**
     * The Heat Increment button
     */
    private var heatIncrementButton: AppCompatButton? = null

    /**
     * The Heat Decrement button
     */
    private var heatDecrementButton: AppCompatButton? = null

    /**
     * The Delete Event button
     */
    private var deleteEventButton: AppCompatButton? = null

    /**
     * The Sensor Group click area
     */
    private var sensorGroupClickArea: View? = null

    /**
     * The Sensor Group text view
     */
    private var sensorGroupName: AppCompatTextView? = null

    /**
     * The disposables for Rx subscriptions
     */
    private val disposables = CompositeDisposable()

    /**
     * The layout is inflated with attachToRoot false because the fragment manager attaches the
     * returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_edit_setpoint_event, container, false)
    }

    override fun onDestroy() {
        // clear() disposes the subscriptions but leaves the CompositeDisposable usable, so the
        // next onViewCreated can add new ones to it.
        disposables.clear()

        super.onDestroy()
    }

    override fun onDestroyView() {
        // Subscriptions update views, so they must end with the view and not outlive it until
        // onDestroy.
        disposables.clear()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("EditSetpointEventFragment.onViewCreated:args")

        // Scoping to the activity means sibling edit-schedule fragments get the same
        // EditScheduleSharedViewModel instance. If the activity is null, both view models stay
        // null and every later viewModel?. call does nothing.
        sharedViewModel = activity?.let {
            ViewModelProvider(it).get(EditScheduleSharedViewModel::class.java)
        }

        // The factory passes in the shared view model, while the owner `this` keeps this view
        // model scoped to the fragment.
        viewModel = sharedViewModel?.let {
            val factory = EditSetpointEventFragmentViewModelFactory(sharedViewModel = it)
            ViewModelProvider(
                this,
                factory
            ).get(EditSetpointEventFragmentViewModel::class.java)
        }

        startTimeView = view.findViewById(R.id.start_time)
        startTimeClickArea = view.findViewById(R.id.start_time_click_area)
        coolGroup = view.findViewById(R.id.cool_group)
        coolSetpoint = view.findViewById(R.id.cool_setpoint)
        heatGroup = view.findViewById(R.id.heat_group)
        heatSetpoint = view.findViewById(R.id.heat_setpoint)
        coolDecrementButton = view.findViewById(R.id.cool_decrement)
        coolIncrementButton = view.findViewById(R.id.cool_increment)
        coolSetpointLimit = view.findViewById(R.id.cool_setpoint_limit)
        heatDecrementButton = view.findViewById(R.id.heat_decrement)
        heatIncrementButton = view.findViewById(R.id.heat_increment)
        heatSetpointLimit = view.findViewById(R.id.heat_setpoint_limit)
        sensorGroupClickArea = view.findViewById(R.id.sensor_group_click_area)
        sensorGroupName = view.findViewById(R.id.sensor_group_name)
        // hide the sensor settings
        view.findViewById<Group>(R.id.sensor_settings_section).visible(false)

        // The delete button is shown only when the navigation args mark the event as deletable.
        deleteEventButton = view.findViewById(R.id.delete_event)
        deleteEventButton?.let { deleteEventButton ->
            deleteEventButton.visible(args.isDeletable)

            deleteEventButton.setOnClickListener {
                // The analytics event is logged on the first tap, before confirmation, so it is
                // recorded even if the user then cancels.
                AnalyticsEvent.log(DeleteScheduleSetPoint())

                showDeleteConfirmation()
            }
        }

        // The picker opens preset to the view model's current hour and minute and uses the 12-hour
        // display (is24HourView false). If the view model returns null, no picker opens.
        startTimeClickArea?.setOnClickListener { clickArea ->
            viewModel?.hourOfDayMinute()?.let { (hour, minute) ->
                TimePickerDialog(
                    clickArea.context,
                    { picker, hourOfDay, minute ->
                        Timber.d("TimePickerDialog:$hourOfDay, $minute")

                        // updateTime stores the picked time and returns the text to display, so
                        // the label always shows what the view model formatted.
                        startTimeView?.text = viewModel?.updateTime(hourOfDay, minute)
                    },
                    hour,
                    minute,
                    false
                ).show()
            }
        }

        // None of the four handlers writes to a view; the new value comes back through
        // heatObservable or coolObservable.
        coolDecrementButton?.setOnClickListener {
            viewModel?.decrementCool()
        }

        coolIncrementButton?.setOnClickListener {
            viewModel?.incrementCool()
        }

        heatDecrementButton?.setOnClickListener {
            viewModel?.decrementHeat()
        }

        heatIncrementButton?.setOnClickListener {
            viewModel?.incrementHeat()
        }

        sensorGroupClickArea?.setOnClickListener {
            // Navigation to the sensor group list happens only when the shared view model has an
            // icdId; otherwise the tap is ignored.
            sharedViewModel?.icdId?.let { icdId ->
                val action =
                    EditSetpointEventFragmentDirections.actionEditSetpointEventToSensorGroupListActivity(
                        icdId,
                        1
                    )

                findNavController().navigate(action)
            }
        }

        viewModel?.let { viewModel ->
            val onHeatSetpoint: (Int?) -> Unit = { temp: Int? ->
                val hideGroupValue = viewModel.hideGroupValue
                val showHeatGroup = temp == null || temp != hideGroupValue
                heatGroup?.visible(showHeatGroup)

                if (showHeatGroup) {
                    // The limit label shows when the heat value sits at either bound. For example,
                    // with heatMinCap 45 and heatMaxSetting 90, a value of 90 shows the label and
                    // disables increment (90 < 90 is false), while 60 hides the label and enables
                    // both buttons.
                    val showHeatSetpointLimit =
                        temp != null
                                && (temp == viewModel.heatMaxSetting
                                || temp == viewModel.heatMinCap)

                    // A null temp never shows the limit label here; the group stays visible
                    // because temp == null counts as "show".
                    heatSetpointLimit?.visibleWithSpace(showHeatSetpointLimit)
                } else {
                    // When temp equals hideGroupValue, the heat group is hidden and its limit
                    // label is hidden with it.
                    heatSetpointLimit?.visible(false)
                }

                heatSetpoint?.text = String.format(temperatureFormat, temp)

                heatDecrementButton?.isEnabled = temp!! > viewModel.heatMinCap
                heatIncrementButton?.isEnabled = temp!! < viewModel.heatMaxSetting
            }

            // observeOn moves emissions to the main thread because onHeatSetpoint touches views.
            // Errors are only logged, and the stream then ends, so no further heat updates arrive.
            disposables.add(
                viewModel.heatObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        onHeatSetpoint,
                        { Timber.e(it, "EditSetpointEventFragment.viewModel.heatObserver") }
                    )
            )

            // The cool side mirrors the heat side, but its bounds are coolMinSetting below and
            // coolMaxCap above.
            val onCoolSetpoint: (Int?) -> Unit = { temp: Int? ->
                val hideGroupValue = viewModel.hideGroupValue
                val showCoolGroup = temp == null || temp != hideGroupValue
                coolGroup?.visible(showCoolGroup)

                if (showCoolGroup) {
                    // For example, with coolMinSetting 60 and coolMaxCap 99, a value of 60 shows
                    // the label and disables decrement (60 > 60 is false).
                    val showCoolSetpointLimit =
                        temp != null
                                && (temp == viewModel.coolMaxCap
                                || temp == viewModel.coolMinSetting)

                    coolSetpointLimit?.visibleWithSpace(showCoolSetpointLimit)
                } else {
                    coolSetpointLimit?.visible(false)
                }

                coolSetpoint?.text = String.format(temperatureFormat, temp)

                coolDecrementButton?.isEnabled = temp!! > viewModel.coolMinSetting
                coolIncrementButton?.isEnabled = temp!! < viewModel.coolMaxCap
            }

            // These subscriptions are added to the same disposables that onDestroyView clears.
            disposables.add(
                viewModel.coolObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        onCoolSetpoint,
                        { Timber.e(it, "EditSetpointEventFragment.viewModel.heatObserver") }
                    )
            )
        }

        // The start time and sensor group name are read once when the view is created; afterwards
        // only the time picker callback changes startTimeView.
        startTimeView?.text = viewModel?.startTime
        sensorGroupName?.text = viewModel?.sensorGroup?.name
    }

    private fun removeSetpointEvent() {
        // A missing view model counts as a failed removal, so the user sees the error dialog
        // instead of leaving the screen.
        val removed = viewModel?.removeSetpoint() ?: false

        if (removed) {
            // On success, navigating up returns to the previous schedule screen; the event's
            // removal is held in the view models.
            findNavController().navigateUp()
        } else {
            // Only the failure path logs and shows the remove_setpoint_error dialog; that dialog's
            // OK button just dismisses it.
            Timber.e("EditSetpointEventFragment.removeConfirmation")

            activity?.let {
                AlertDialog.Builder(it)
                    .setTitle(R.string.remove_setpoint_error)
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    /**
     * Only the positive button calls removeSetpointEvent, after dismissing the dialog; cancel just
     * dismisses it. Nothing is shown if the fragment has no activity.
     */
    private fun showDeleteConfirmation() {
        activity?.let {
            AlertDialog.Builder(it)
                .setTitle(R.string.delete_event_title)
                .setMessage(R.string.delete_event_message)
                .setPositiveButton(R.string.confirm) { dialog, _ ->
                    dialog.dismiss()

                    // The removal runs only after the confirmation dialog is dismissed, so any
                    // error dialog opens on its own.
                    removeSetpointEvent()
                }.setNegativeButton(R.string.cancel_label) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }
}
