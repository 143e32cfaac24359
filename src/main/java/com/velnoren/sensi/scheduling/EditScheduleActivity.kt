/*
 * Runs the schedule-editing screen: a navigation graph of fragments in one container, a shared
 * view model built from the activity's navigation arguments, and an options menu whose Save and
 * Done items appear only on their matching destinations. Save subscribes to the view model's save
 * stream behind a blocking progress view. Errors go to one of three places: the fragment, an
 * empty-day-group confirmation that retries through a second save stream, or a generic error
 * dialog. System Back and the Up button both go through handleBackPress, which checks pending
 * setpoint edits first and unsaved schedule changes second before finishing.
 */
package com.velnoren.sensi.scheduling

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import com.velnoren.sensi.R
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.analytics.AnalyticsEvent
import com.velnoren.sensi.analytics.BackNavSchedule
import com.velnoren.sensi.analytics.SaveSchedule
import com.velnoren.sensi.analytics.UpNavSchedule
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.util.extensions.visible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.direct
import org.kodein.di.instance
import timber.log.Timber

class EditScheduleActivity : AppCompatActivity() {

    /**
     * Holds the save subscriptions. It is cleared in onDestroy, so a save that finishes after the
     * screen is gone does not touch its views or finish it again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Resolved from the application's Kodein container when the activity is constructed. Here it
     * is only read to log its class in onCreate.
     */
    private val networkServiceModel: NetworkServiceModel = SensiApplication.applicationInstance.di.direct.instance()
    private val navArgs: EditScheduleActivityArgs by navArgs()
    /**
     * Assigned in onCreate before super.onCreate, so it is already set while that call restores
     * the activity's state.
     */
    lateinit var viewModel: EditScheduleSharedViewModel
    /**
     * Set to null in onDestroy. Every use goes through a safe call, so the edit-setpoint branch in
     * handleBackPress cannot match after that.
     */
    private var navController: NavController? = null
    private var blockingProgressView: View? = null
    /**
     * Null until onCreateOptionsMenu runs. Until then, destination changes leave the items at
     * their visibility from the menu resource.
     */
    private var menu: Menu? = null

    /**
     * The title follows the destination's label. For example, on edit_setpoint_event Done shows
     * and Save hides, on new_schedule_fragment it is the reverse, and on any other destination
     * both are hidden.
     */
    private fun onDestinationChanged(controller: NavController, destination: NavDestination, args: Bundle?) {
        Timber.d("EditScheduleActivity.destination:${destination.id}")
        supportActionBar?.title = destination.label

        menu?.let { menu ->
            menu.findItem(R.id.done)?.isVisible = destination.id == R.id.edit_setpoint_event
            menu.findItem(R.id.save_schedule)?.isVisible = destination.id == R.id.new_schedule_fragment
        }
    }

    private fun onSaveComplete() {
        Timber.d("EditScheduleActivity.save.complete")
        blockingProgressView?.let { it.visible(false) }
        finishWithAnimation()
    }

    /**
     * Positive action of the empty-day-group dialog. The dialog is dismissed before the progress
     * view appears. On failure the progress view is hidden again and the generic update error
     * dialog is shown instead of finishing.
     */
    private fun confirmSaveDropDayGroup(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        disposables.add(viewModel.saveDropDayGroupConfirmation()
                .doOnSubscribe { blockingProgressView?.let { it.visible() } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onDropDayGroupSaved()
                }, { error ->
                    Timber.e(error, "EditScheduleActivity.saveDropDaygroupConfirmation")
                    blockingProgressView?.let { it.visible(false) }
                    showScheduleUpdateErrorDialog()
                }))
    }


    private fun onDropDayGroupSaved() {
        Timber.d("EditScheduleActivity.saveDropDaygroupConfirmation.complete")
        blockingProgressView?.let { it.visible(false) }
        finishWithAnimation()
    }

    private fun dismissEventExistsDialog(it: DialogInterface, _which: Int) {
        it.dismiss()
    }

    private fun dismissUpdateErrorDialog(it: DialogInterface, _which: Int) {
        it.dismiss()
    }

    /**
     * OK action of the unsaved-event dialog. The setpoint edits are dropped before popping one
     * destination, so nothing uncommitted remains.
     */
    private fun discardEditsAndNavigateUp(it: DialogInterface) {
        viewModel.discardSetpointEdits()
        findNavController(R.id.fragment_editing_container).navigateUp()
        it.dismiss()
    }

    private fun dismissUnsavedEventDialog(it: DialogInterface, _which: Int) {
        it.dismiss()
    }

    /**
     * Leaves the whole screen without saving the schedule changes.
     */
    private fun exitAfterUnsavedSchedule(it: DialogInterface) {
        finishWithAnimation()
        it.dismiss()
    }

    fun getArgs(): EditScheduleActivityArgs = navArgs

    @Suppress("DEPRECATION")
    fun finishWithAnimation() {
        finish()
        overridePendingTransition(0, R.anim.leave_left)
    }

    /**
     * Order matters. Uncommitted setpoint edits are caught first, from any destination. On
     * edit_setpoint_event with a committed setpoint, the call only steps back one destination,
     * even if the schedule has changed. Only after that does a changed schedule prompt, and an
     * unchanged one finishes at once.
     */
    fun handleBackPress() {
        if (!viewModel.isSetpointCommitted()) {
            showUnsavedEventDialog()
        } else if (navController?.currentDestination?.id == R.id.edit_setpoint_event) {
            navController?.navigateUp()
        } else if (viewModel.isChanged()) {
            showUnsavedScheduleDialog()
        } else {
            finishWithAnimation()
        }
    }

    /**
     * OK finishes and throws away the changes. Cancel has a null listener, so it just closes the
     * dialog and the user stays on the screen.
     */
    private fun showUnsavedScheduleDialog() {
        AlertDialog.Builder(this)
                .setTitle(R.string.schedule_not_saved)
                .setMessage(R.string.save_continue)
                .setNegativeButton(R.string.cancel_label, null)
                .setPositiveButton(android.R.string.ok) { it: DialogInterface, _which: Int ->
                    exitAfterUnsavedSchedule(it)
                }
                .show()
    }

    /**
     * Shown when save fails with EmptyDayGroupError. OK retries through
     * saveDropDayGroupConfirmation instead of save.
     */
    private fun showEmptyDayGroupDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.empty_daygroup_title)
            .setMessage(R.string.empty_daygroup_message)
            .setNegativeButton(R.string.cancel_label, null)
            .setPositiveButton(android.R.string.ok) { it: DialogInterface, _which: Int ->
                confirmSaveDropDayGroup(it)
            }.show()
    }

    /**
     * Shown when commitSetpointChanges returns false. It only closes, so the user stays on the
     * setpoint screen.
     */
    private fun showEventAlreadyExistsDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.event_already_exists_title))
            .setMessage(getString(R.string.event_already_exists_message))
            .setPositiveButton(android.R.string.ok) { it: DialogInterface, which: Int ->
                dismissEventExistsDialog(
                    it,
                    which
                )
            }
            .show()
    }

    private fun showScheduleUpdateErrorDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.error_schedule_update_title)
            .setMessage(R.string.error_schedule_update_message)
            .setPositiveButton(android.R.string.ok) { dialog, which ->
                dismissUpdateErrorDialog(
                    dialog,
                    which
                )
            }
            .show()
    }

    /**
     * OK discards the setpoint edits and navigates up, while Cancel keeps the user editing.
     */
    private fun showUnsavedEventDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.event_not_saved_title))
            .setMessage(getString(R.string.event_not_saved_message))
            .setPositiveButton(android.R.string.ok) { it: DialogInterface, _ ->
                discardEditsAndNavigateUp(it)
            }
            .setNegativeButton(android.R.string.cancel) { it: DialogInterface, which: Int ->
                dismissUnsavedEventDialog(
                    it,
                    which
                )
            }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("EditScheduleActivity.onCreate: Starting ${networkServiceModel.javaClass}")
        // The shared view model is built from the activity's navigation arguments
        viewModel = ViewModelProvider(this, SharedViewModelFactory(getArgs().icdId, getArgs().scale,
            getArgs().scheduleParcel)).get(EditScheduleSharedViewModel::class.java)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_schedule)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Timber.d("EditScheduleActivity.onCreate:${getArgs()}")
        // The graph is set here with the activity's own arguments as a bundle, so the start
        // destination receives the same arguments the view model was built from.
        val controller = Navigation.findNavController(this, R.id.fragment_editing_container).also {
            it.setGraph(R.navigation.edit_schedule_nav, getArgs().toBundle())
            it.addOnDestinationChangedListener { c, d, b -> onDestinationChanged(c, d, b) }
        }
        navController = controller

        // When the activity is restored directly onto the setpoint editor but the view model has
        // no setpoint, that destination is popped rather than shown empty.
        if (controller.currentDestination?.id == R.id.edit_setpoint_event) {
            if (viewModel.editScheduleSetpoint() == null) {
                Timber.e("EditSetpointEventFragment.onViewCreated: Edit setpoint was null, navigating back to main edit schedule view ${viewModel.editScheduleSetpoint()}")
                navController?.popBackStack()
            }
        }

        // The callback is always enabled, so system Back never falls through to the default
        // finish. Each press is logged before the unsaved-change checks run.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AnalyticsEvent.log(BackNavSchedule())
                handleBackPress()
            }
        })

        // Looked up after setContentView, once the layout exists. It stays nullable, and every use
        // is a safe call.
        blockingProgressView = findViewById<View>(R.id.blocking_progress)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.schedule_edit_menu, menu)
        // Kept so onDestinationChanged can toggle Done and Save on later destination changes.
        this.menu = menu
        return true
    }

    override fun onDestroy() {
        // Disposes any save still running, so its callbacks cannot run after destruction.
        disposables.clear()
        navController = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save_schedule -> {
                AnalyticsEvent.log(SaveSchedule())
                // The progress view is shown on subscribe, and results are observed on the main
                // thread because both outcomes update views or show dialogs. Success hides the
                // progress view and finishes.
                disposables.add(viewModel.save()
                    .doOnSubscribe { blockingProgressView?.let { it.visible() } }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onSaveComplete()
                    }, { error ->
                        Timber.e(error, "EditScheduleActivity.save")
                        blockingProgressView?.let { it.visible(false) }
                        // EditScheduleStateError is left to the fragment and keeps the user here.
                        // EmptyDayGroupError asks to confirm dropping the day group, and any other
                        // error shows the generic update error dialog.
                        if (error is EditScheduleStateError) {
                            // FragmentHandles it instead.  Don't navigate away
                            Timber.d("EditScheduleActivity.save.EditScheduleStateError:FragmentHandles")
                        } else if (error is EmptyDayGroupError) {
                            showEmptyDayGroupDialog()
                        } else {
                            showScheduleUpdateErrorDialog()
                        }
                    }))
                true
            }
            R.id.done -> {
                // On a successful commit, the Boolean from navigateUp becomes the handled result.
                // On a failed commit, the duplicate-event dialog is shown and the item is reported
                // handled.
                if (viewModel.commitSetpointChanges()) {
                    findNavController(R.id.fragment_editing_container).navigateUp()
                } else {
                    showEventAlreadyExistsDialog()
                    true
                }
            }
            // Up takes the same path as system Back but logs a different analytics event, after
            // the checks run.
            android.R.id.home -> {
                handleBackPress()
                AnalyticsEvent.log(UpNavSchedule())
                true
            }
            else -> {
                // Items not listed above go to the default handling.
                super.onOptionsItemSelected(item)
            }
        }
    }

}
