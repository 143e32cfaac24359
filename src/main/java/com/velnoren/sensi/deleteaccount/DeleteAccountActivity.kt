/*
 * Runs a two-step account deletion flow in Compose. A navigation host starts on the
 * reason-selection screen, stores the picked reason in a shared view model and then moves to the
 * confirmation screen. The confirm step starts the delete through that view model and reacts to
 * the dialog state the view model emits. Depending on that state, it logs analytics events and
 * either logs the user out or leaves the screen open for another try. Dependencies come from the
 * Kodein DI container that the composition provides.
 */
package com.velnoren.sensi.deleteaccount

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.deleteaccount.composables.ConfirmDeletionScreen
import com.velnoren.sensi.deleteaccount.composables.FailedToDeleteAccountDialog
import com.velnoren.sensi.deleteaccount.composables.SelectDeletionReasonScreen
import com.velnoren.sensi.deleteaccount.composables.SuccessfullyDeletedAccountDialog
import com.velnoren.sensi.login.LoginModelInterface
import com.velnoren.shared.deleteaccount.DeleteAccountViewModel
import com.velnoren.shared.deleteaccount.NoDialog
import com.velnoren.shared.deleteaccount.SuccessDeleteDialog
import com.velnoren.shared.deleteaccount.UnexpectedErrorDialog
import com.velnoren.shared.modules.DeleteAccountModule
import org.kodein.di.compose.localDI
import org.kodein.di.compose.rememberInstance
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Builds the whole UI in onCreate through setContent and has no other lifecycle logic.
 */
class DeleteAccountActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val di = localDI()
            val navController = rememberNavController()
            // Dependencies shared by both delete-account screens
            val deleteAccountModule = di.direct.instance<DeleteAccountModule>()
            val analyticsWrapper = di.direct.instance<IAnalyticsWrapper>()
            // One for the whole flow, so the reason picked on the first screen is the one the
            // second screen reports after the delete.
            val viewModel = remember { DeleteAccountViewModel(deleteAccountModule) }
            // Routes come from the DeleteAccountDestination objects, so the strings used by
            // NavHost and by navigate always match.
            NavHost(navController = navController, startDestination = SelectDeletionReason.route) {
                composable(SelectDeletionReason.route) {
                    // The stored reason is passed in, and the callback overwrites it before
                    // navigating forward, so the confirm step reads the latest choice.
                    SelectDeletionReasonScreen(viewModel.deleteReason) { reason ->
                        viewModel.deleteReason = reason
                        navController.navigate(ConfirmAccountDelete.route)
                    }
                }
                composable(ConfirmAccountDelete.route) {
                    ConfirmDeletion(viewModel, analyticsWrapper)
                }
            }
        }

    }

}

/**
 * The confirm step: deletes once every lost benefit is checked, then shows the success dialog
 * (its OK logs out) or the failure dialog (its OK closes it for another try).
 */
@Composable
private fun ConfirmDeletion(viewModel: DeleteAccountViewModel, analyticsWrapper: IAnalyticsWrapper) {
    val context = LocalContext.current
    // Resolved through a Kodein delegate and used only when the success dialog's OK logs out.
    val loginModel: LoginModelInterface by rememberInstance()
    // Set to true when the user confirms and reset only when the failure dialog appears. On
    // success it stays true while the success dialog shows.
    var isDeleting by remember { mutableStateOf(false) }
    // NoDialog as the initial value means no dialog is composed before the flow's first emission.
    val dialog by viewModel.deleteDialogFlow.collectAsStateWithLifecycle(initialValue = NoDialog)
    // Binding to a local val lets the branches smart-cast the delegated state.
    when (val shown = dialog) {
        is SuccessDeleteDialog -> {
            // The reason is reported once, as DA_<event name>.
            LaunchedEffect(shown) { shown.reason?.let { analyticsWrapper.addEvent("DA_${it.eventName}") } }
            SuccessfullyDeletedAccountDialog { loginModel.logout(context) }
        }
        is UnexpectedErrorDialog -> {
            // Keyed on the dialog instance, so the event and the reset run once per error and not
            // on every recomposition.
            LaunchedEffect(shown) {
                analyticsWrapper.addEvent("DeleteAccount_FailedToDelete")
                isDeleting = false
            }
            FailedToDeleteAccountDialog { viewModel.dismissDialog() }
        }
        else -> {}
    }
    // Composed after the when, so the screen always stays visible and any dialog is drawn
    // alongside it.
    ConfirmDeletionScreen(isDeleting) {
        // Set before the call, so the screen shows the pending delete at once.
        isDeleting = true
        viewModel.deleteAccount()
    }
}
