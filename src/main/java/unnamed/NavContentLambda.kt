/*
 * Provides the body of a navigation destination that casts its stored view model and argument and
 * then picks a screen by kind. The reason-selection screen stores the chosen reason in the
 * delete-account view model, then navigates to the confirmation route. The private confirmation
 * host collects the view model's dialog flow, shows the success or failure dialog, and sends
 * analytics events, using two remembered flags to track a pending continue click and whether the
 * reason was already sent. The event editor gets a shared scheduling view model from the
 * edit-schedule back stack entry, builds its own view model from it, and fills the app bar view
 * model's three slots.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.deleteaccount.composables.ConfirmDeletionScreen
import com.velnoren.sensi.deleteaccount.composables.FailedToDeleteAccountDialog
import com.velnoren.sensi.deleteaccount.composables.SelectDeletionReasonScreen
import com.velnoren.sensi.deleteaccount.composables.SuccessfullyDeletedAccountDialog
import com.velnoren.sensi.login.LoginModelInterface
import com.velnoren.sensi.scheduling.EditEventViewModel
import com.velnoren.sensi.scheduling.EditScheduleSharedViewModel
import com.velnoren.sensi.scheduling_v2.EditSetpointEventFragmentViewModelFactory
import com.velnoren.sensi.scheduling_v2.ExistingEventConflictDialog
import com.velnoren.sensi.scheduling_v2.SchedulingRoutes
import com.velnoren.sensi.scheduling_v2.UnsavedEventDialog
import com.velnoren.sensi.scheduling_v2.composables.EditEventScreen
import com.velnoren.sensi.util.compose.appbar.AppBarViewModel
import com.velnoren.shared.deleteaccount.DeleteAccountViewModel
import com.velnoren.shared.deleteaccount.NoDialog
import com.velnoren.shared.deleteaccount.SuccessDeleteDialog
import com.velnoren.shared.deleteaccount.UnexpectedErrorDialog
import org.kodein.di.compose.rememberInstance
import timber.log.Timber

/**
 * Content of a navigation destination. [kind] selects the screen:
 * 0 shows the deletion reason selection, 1 the deletion confirmation,
 * any other value the event editor.
 */
class NavContentLambda(
    @JvmField val viewModel: ViewModel,
    @JvmField val argument: Any?,
    @JvmField val kind: Int
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    /**
     * The casts rely on the constructor pairing each kind with matching types; a mismatch throws
     * ClassCastException during composition.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            0 -> scope.DeleteAccountContinueNavHost(
                viewModel as DeleteAccountViewModel,
                argument as NavHostController
            )

            // Only this kind casts the argument to IAnalyticsWrapper; the other kinds expect a
            // NavHostController.
            1 -> com.velnoren.sensi.deleteaccount.composables.DeleteAccountNavHost(
                viewModel as DeleteAccountViewModel,
                argument as IAnalyticsWrapper
            )

            else -> scope.EditEventNavContent(
                viewModel as AppBarViewModel,
                argument as NavHostController,
                entry
            )
        }
    }
}

/**
 * The confirmation screen is composed in every dialog state, so a dialog appears alongside it
 * rather than replacing it.
 */
@Composable
private fun AnimatedContentScope.DeleteAccountNavHost(
    deleteAccountViewModel: DeleteAccountViewModel,
    analyticsWrapper: IAnalyticsWrapper
) {
    val context = LocalContext.current
    val loginModel: LoginModelInterface by rememberInstance()
    var isContinueClicked by remember { mutableStateOf(false) }
    var isEventRecorded by remember { mutableStateOf(false) }
    // Until the flow first emits, the state is NoDialog, so nothing is overlaid.
    val dialogState by deleteAccountViewModel.deleteDialogFlow.collectAsStateWithLifecycle(initialValue = NoDialog)
    when (dialogState) {
        is SuccessDeleteDialog -> {
            Timber.d("DeleteAccountNavHost: Showing account deletion successful dialog")
            (dialogState as SuccessDeleteDialog).reason?.run {
                // The deletion reason is only reported once
                if (!isEventRecorded) {
                    Timber.d("DeleteAccountNavHost: Recorded deletion reason in firebase")
                    // For example, a reason whose eventName is X is sent as "DA_X".
                    analyticsWrapper.addEvent("DA_${this.eventName}")
                    isEventRecorded = true
                }
            }
            // Clearing the flag means a later error is logged as a failure only if continue is
            // pressed again.
            isContinueClicked = false
            SuccessfullyDeletedAccountDialog {
                deleteAccountViewModel.deleteDialogButtonClicked(
                    context,
                    loginModel,
                )
            }
        }

        NoDialog -> {}
        is UnexpectedErrorDialog -> {
            Timber.d("DeleteAccountNavHost: Showing unexpected error dialog")
            // An error dialog that was not triggered by a continue click in this composition is
            // shown without logging a failure event.
            if (isContinueClicked) {
                analyticsWrapper.addEvent("DeleteAccount_FailedToDelete")
            }
            isContinueClicked = false
            FailedToDeleteAccountDialog {
                deleteAccountViewModel.tryAgainClicked()
            }
        }
    }

    ConfirmDeletionScreen(isContinueClicked) {
        // The flag is set before confirmClicked so an error produced by that call is counted as a
        // failed deletion.
        isContinueClicked = true
        deleteAccountViewModel.confirmClicked()
    }
}

@Composable
private fun AnimatedContentScope.DeleteAccountContinueNavHost(
    deleteAccountViewModel: DeleteAccountViewModel,
    navController: NavHostController
) {
    SelectDeletionReasonScreen(deleteAccountViewModel.deleteReason) { reason ->
        deleteAccountViewModel.deleteReasonClicked(reason)
        // The reason is stored first, so the view model already holds it when the confirmation
        // destination opens.
        navController.navigate(ConfirmDeletionRoute.name)
    }
}

@Composable
private fun AnimatedContentScope.EditEventNavContent(
    editScheduleViewModel: AppBarViewModel,
    navController: NavHostController,
    entry: NavBackStackEntry
) {
    // The shared view model is scoped to the edit schedule back stack entry
    val sharedEntry = remember(entry) {
        // getBackStackEntry throws if the edit-schedule route is not on the back stack, so this
        // destination must be opened from inside it.
        navController.getBackStackEntry(SchedulingRoutes.editScheduleRoutePattern())
    }
    val schedulingViewModel = viewModel<EditScheduleSharedViewModel>(sharedEntry)
    val viewModelFactory = EditSetpointEventFragmentViewModelFactory(schedulingViewModel)

    // The factory is only used when this entry has no EditEventViewModel yet; later recompositions
    // get the existing instance.
    val viewModel = viewModel<EditEventViewModel>(factory = viewModelFactory)
    var showUnsavedChangesDialog by remember { mutableStateOf(false) }
    var hasConflictingEvent by remember { mutableStateOf(false) }

    // This runs on every recomposition and hands the app bar view model lambdas that write to this
    // composable's dialog flags.
    editScheduleViewModel.update(
        {
            EditScheduleTopBar()
        },
        {
            EditScheduleContent(
                navController = navController,
                onBackPress = { schedulingViewModel.requestBackNavigation() },
                onUnsavedChanges = { showUnsavedChangesDialog = true })
        },
        {
            EditScheduleBottomBar(
                navController = navController,
                onFinish = { schedulingViewModel.requestSaveEvent() },
                onConflict = { hasConflictingEvent = true }
            )
        }
    )

    if (showUnsavedChangesDialog) {
        // Dismissing discards the event and leaves the screen; the second lambda passed to the
        // dialog only hides it.
        val onDismiss =
            remember(schedulingViewModel, navController) {
                {
                    schedulingViewModel.cancelEvent()
                    navController.navigateUp()
                    showUnsavedChangesDialog = false
                }
            }
        UnsavedEventDialog(onDismiss, { showUnsavedChangesDialog = false })
    }

    if (hasConflictingEvent) {
        ExistingEventConflictDialog { hasConflictingEvent = false }
    }

    EditEventScreen(viewModel)
}
