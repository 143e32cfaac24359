/*
 * Hosts the scheduling screens under one Scaffold whose top bar reads an activity-scoped
 * AppBarViewModel. Each screen calls appBarViewModel().update while composing to set the title,
 * back button and actions, so the bar shows whatever the composing screen last set. The edit
 * screens keep one remembered Boolean per dialog and draw each dialog only while its flag is true.
 * Saves are Rx streams observed on the main thread, because their callbacks set Compose state and
 * navigate.
 */
package com.velnoren.sensi.scheduling_v2

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velnoren.sensi.R
import com.velnoren.sensi.scheduling.EditScheduleSharedViewModel
import com.velnoren.sensi.scheduling.EditScheduleStateError
import com.velnoren.sensi.scheduling.EditEventViewModel
import com.velnoren.sensi.scheduling.EmptyDayGroupError
import com.velnoren.sensi.scheduling_v2.composables.ChatbotScreen
import com.velnoren.sensi.scheduling_v2.composables.EditEventScreen
import com.velnoren.sensi.scheduling_v2.composables.EditScheduleScreen
import com.velnoren.sensi.scheduling_v2.composables.UnsavedChangesDialog
import com.velnoren.sensi.scheduling_v2.composables.rememberChatbotWebView
import com.velnoren.sensi.util.compose.appbar.AppBarViewModel
import com.velnoren.sensi.util.compose.appbar.DefaultBackButton
import com.velnoren.sensi.util.compose.appbar.SensiTopAppBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The scheduling screens under the app bar that the current screen fills. [onExit] ends the
 * activity.
 */
@Composable
fun MobileApp(icdId: String, scale: String, initialRoute: String?) {
    // LocalActivity can be null, in which case onExit does nothing.
    val activity = LocalActivity.current
    // Scoped to the activity, so this is the same instance that every screen's appBarViewModel()
    // call updates.
    val appBarViewModel = appBarViewModel()
    Scaffold(topBar = { SensiTopAppBar(appBarViewModel.state) }) { padding ->
        Box(Modifier.padding(padding)) {
            // With no initialRoute, the graph starts at SCHEDULE_LANDING.
            SchedulingNavHost(
                icdId = icdId,
                scale = scale,
                startDestination = initialRoute ?: SchedulingRoutes.SCHEDULE_LANDING,
                onExit = { activity?.finish() },
            )
        }
    }
}

/** The activity's app bar model, which every scheduling screen fills. */
@Composable
fun appBarViewModel(): AppBarViewModel = viewModel(LocalActivity.current as ComponentActivity)

/** Goes back one screen, or leaves scheduling from its first screen. */
fun NavHostController.popOrExit(onExit: () -> Unit) {
    // A null previous entry means this is the only entry on the back stack, so leaving is handed
    // to onExit instead of popping.
    if (previousBackStackEntry == null) onExit() else popBackStack()
}

/** The help page: the chat assistant, closed by its own close link or the back button. */
@Composable
fun SensiScheduleHelpScreen(onBack: () -> Unit) {
    // The same onBack serves the page's own close link and the app bar button.
    val view = rememberChatbotWebView(onBack)
    appBarViewModel().update(
        title = { Text(stringResource(R.string.get_help)) },
        content = { DefaultBackButton(onBack) },
    )
    ChatbotScreen(view)
}

/**
 * Edits one schedule; Save sends it and goes back. An unsaved change asks before leaving.
 */
@Composable
fun EditSchedulingScreen(
    onBackClick: () -> Unit,
    onEditClick: () -> Unit,
    viewModel: EditScheduleSharedViewModel,
) {
    // Held with remember, so the flags reset when this screen leaves composition.
    var showUnsavedChangesDialog by remember { mutableStateOf(false) }
    var showEmptyDayGroupDialog by remember { mutableStateOf(false) }
    var showInvalidScheduleNameDialog by remember { mutableStateOf(false) }
    var showErrorSavingScheduleDialog by remember { mutableStateOf(false) }
    // A save still running when the screen leaves is dropped with it.
    val disposables = remember { CompositeDisposable() }
    // Keyed on the remembered set, so the effect runs once; onDispose clears the set when the
    // screen leaves.
    DisposableEffect(disposables) { onDispose { disposables.clear() } }
    // Both save paths return to the previous screen on success.
    val onSaved = { onBackClick() }
    // EditScheduleStateError shows the invalid-name dialog. EmptyDayGroupError shows the dialog
    // that offers to save anyway. Any other error shows the generic save error.
    val onSaveError = { error: Throwable ->
        when (error) {
            is EditScheduleStateError -> showInvalidScheduleNameDialog = true
            is EmptyDayGroupError -> showEmptyDayGroupDialog = true
            else -> showErrorSavingScheduleDialog = true
        }
    }
    // Back asks for confirmation only while isChanged is true. Each Save tap adds a new
    // subscription to the remembered set.
    appBarViewModel().update(
        title = { Text(stringResource(R.string.title_edit_schedule)) },
        content = {
            DefaultBackButton { if (viewModel.isChanged()) showUnsavedChangesDialog = true else onBackClick() }
        },
        actions = {
            TextButton(onClick = {
                disposables.add(viewModel.save().observeOn(AndroidSchedulers.mainThread()).subscribe(onSaved, onSaveError))
            }) { Text(stringResource(R.string.save)) }
        },
    )

    EditScheduleScreen(viewModel, onEditClick)

    if (showUnsavedChangesDialog) {
        UnsavedChangesDialog(onDismiss = { showUnsavedChangesDialog = false }, onDiscard = {
            showUnsavedChangesDialog = false
            onBackClick()
        })
    }
    // A failure of the second save shows only the generic error, never the name or empty-group
    // dialogs.
    if (showEmptyDayGroupDialog) {
        // Saving anyway drops the day groups that have no days.
        EmptyDayGroupsDialog(onConfirm = {
            showEmptyDayGroupDialog = false
            disposables.add(viewModel.saveDropDayGroupConfirmation().observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSaved) { showErrorSavingScheduleDialog = true })
        }, onDismiss = { showEmptyDayGroupDialog = false })
    }
    if (showInvalidScheduleNameDialog) InvalidScheduleNameDialog { showInvalidScheduleNameDialog = false }
    if (showErrorSavingScheduleDialog) ErrorSavingScheduleDialog { showErrorSavingScheduleDialog = false }
}

/**
 * Edits the event staged on the schedule being edited, whose view model lives on [parentEntry].
 * Done keeps the change unless another event has the same time; back discards it.
 */
@Composable
fun SharedEventVM(parentEntry: NavBackStackEntry, navController: NavHostController) {
    // Scoping this to parentEntry makes the schedule screen and this event screen share one
    // instance and its staged setpoint.
    val schedulingViewModel: EditScheduleSharedViewModel = viewModel(parentEntry)
    // With no owner given, this view model belongs to the current back stack entry. The factory
    // passes it the shared model.
    val viewModel: EditEventViewModel = viewModel(factory = EditSetpointEventFragmentViewModelFactory(schedulingViewModel))
    var showUnsavedChangesDialog by remember { mutableStateOf(false) }
    var hasConflictingEvent by remember { mutableStateOf(false) }
    // Save stays on the screen when commitSetpointChanges returns false, for example when another
    // event has the same time. Back leaves without asking once the setpoint is committed.
    appBarViewModel().update(
        title = { Text(stringResource(R.string.edit_event)) },
        content = {
            DefaultBackButton { if (schedulingViewModel.isSetpointCommitted()) navController.navigateUp() else showUnsavedChangesDialog = true }
        },
        actions = {
            TextButton(onClick = {
                if (schedulingViewModel.commitSetpointChanges()) navController.navigateUp() else hasConflictingEvent = true
            }) { Text(stringResource(R.string.save)) }
        },
    )

    EditEventScreen(viewModel)

    if (showUnsavedChangesDialog) {
        // Edits are discarded before navigating up, so the shared model does not keep the
        // abandoned change.
        UnsavedEventDialog(onConfirm = {
            showUnsavedChangesDialog = false
            schedulingViewModel.discardSetpointEdits()
            navController.navigateUp()
        }, onDismiss = { showUnsavedChangesDialog = false })
    }
    // Dismissing only clears the flag. The edit stays staged, so the time can be changed and Save
    // tried again.
    if (hasConflictingEvent) ExistingEventConflictDialog { hasConflictingEvent = false }
}
