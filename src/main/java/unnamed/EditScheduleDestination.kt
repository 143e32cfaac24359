/*
 * Builds the navigation content for editing a schedule. It reads a schedule parcel from the
 * back-stack entry and renders nothing without one. Otherwise it creates a shared view model,
 * fills the app bar with a title, content and save actions, and shows the edit screen. Dialogs and
 * a blocking progress view are layered on top, each driven by its own remembered boolean state.
 * The app bar content and save actions receive those states and set them, and the dialogs clear
 * them when dismissed.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velnoren.sensi.R
import com.velnoren.sensi.scheduling.EditScheduleSharedViewModel
import com.velnoren.sensi.scheduling_v2.EmptyDayGroupsDialog
import com.velnoren.sensi.scheduling_v2.ErrorSavingScheduleDialog
import com.velnoren.sensi.scheduling_v2.InvalidScheduleNameDialog
import com.velnoren.sensi.scheduling_v2.SchedulingRoutes
import com.velnoren.sensi.scheduling_v2.SharedViewModelFactory
import com.velnoren.sensi.scheduling_v2.composables.EditScheduleScreen
import com.velnoren.sensi.scheduling_v2.composables.UnsavedChangesDialog
import com.velnoren.sensi.util.compose.appbar.AppBarViewModel
import com.velnoren.sensi.util.compose.composables.BlockingProgressView
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.combine

/**
 * Returns a composable lambda, so the owner and schedule arguments are captured once and the
 * back-stack entry is read each time the lambda runs.
 */
fun EditScheduleDestination(
    ownerId: String?,
    scheduleKey: String?,
    appBarViewModel: AppBarViewModel,
    navController: NavHostController,
    lazyDependency: Lazy<*>,
): @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { backStackEntry ->
    val scheduleParcel = backStackEntry.arguments?.let {
        // Reads the "scheduleParcel" argument through the custom nav type; a missing arguments
        // bundle gives null and skips the whole screen.
        SchedulingRoutes.scheduleParcelNavType[it, "scheduleParcel"]
    }

    if (scheduleParcel != null) {
        val sharedViewModelFactory = SharedViewModelFactory(ownerId, scheduleKey, scheduleParcel)
        // The factory is used only when the current view model store owner has no instance yet, so
        // later recompositions reuse the existing view model.
        val viewModel = viewModel<EditScheduleSharedViewModel>(factory = sharedViewModelFactory)
        // Pairs the current schedule name with the latest day groups
        val scheduleModel by combine(
            snapshotFlow { viewModel.scheduleName },
            viewModel.dayGroups,
        ) { scheduleName, dayGroups -> scheduleName to dayGroups }
            .collectAsStateWithLifecycle(
                initialValue = viewModel.scheduleName to emptyList(),
            )
        // These flags are remembered so they survive recomposition; the app bar lambdas and
        // dialogs all read and write the same holders.
        val showUnsavedChangesDialog = remember { mutableStateOf(false) }
        val isSaving = remember { mutableStateOf(false) }
        val showErrorSavingScheduleDialog = remember { mutableStateOf(false) }
        val showEmptyDayGroupDialog = remember { mutableStateOf(false) }
        val showInvalidScheduleNameDialog = remember { mutableStateOf(false) }
        // Keyed on the name and day-group pair, so the changed state is recomputed only when
        // either of them emits a new value.
        val isChanged = remember(scheduleModel) { viewModel.isChanged() }
        val disposables = remember { CompositeDisposable() }

        // Runs on every recomposition, so the app bar always holds lambdas bound to the current
        // view model and state holders.
        appBarViewModel.update(
            title = {
                Text(text = stringResource(R.string.title_edit_schedule))
            },
            content = SchedulingContentLambda(viewModel, lazyDependency, ownerId, scheduleKey, navController, showUnsavedChangesDialog),
            actions = SaveButtonRowContent(navController, disposables, viewModel, lazyDependency, ownerId, scheduleKey, isChanged, isSaving, showInvalidScheduleNameDialog, showEmptyDayGroupDialog, showErrorSavingScheduleDialog),
        )

        EditScheduleScreen(viewModel) {
            navController.popBackStack()
        }

        // Choosing to leave hides the dialog and then pops the back stack without saving; choosing
        // to stay only hides it.
        if (showUnsavedChangesDialog.value) {
            UnsavedChangesDialog(
                onStayClicked = { showUnsavedChangesDialog.value = false },
                onLeaveClicked = {
                    showUnsavedChangesDialog.value = false
                    navController.popBackStack()
                }
            )
        }

        if (showErrorSavingScheduleDialog.value) {
            ErrorSavingScheduleDialog({ showErrorSavingScheduleDialog.value = false })
        }

        if (showEmptyDayGroupDialog.value) {
            // The state holders are not keys because their remembered instances never change; the
            // callback is rebuilt only when a listed dependency changes.
            val showDialogCallback = remember(disposables, viewModel, lazyDependency, ownerId, scheduleKey, navController) {
                ShowEmptyDayGroupsOrSaveCallback(disposables, viewModel, showEmptyDayGroupDialog, isSaving, navController, ownerId, scheduleKey, showErrorSavingScheduleDialog, lazyDependency)
            }
            EmptyDayGroupsDialog(showDialogCallback, { showEmptyDayGroupDialog.value = false })
        }

        if (showInvalidScheduleNameDialog.value) {
            InvalidScheduleNameDialog({ showInvalidScheduleNameDialog.value = false })
        }

        // Shown whenever the save flow sets the saving flag, and cleared when that flag is reset.
        if (isSaving.value) {
            BlockingProgressView()
        }
    }
}
