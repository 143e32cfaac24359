/*
 * Builds the delete-account navigation graph with three destinations: choosing a reason,
 * confirming, and entering a password. All three destinations share one DeleteAccountViewModel. It
 * is either the one passed in or, when null is passed, one scoped to the reason-selection back
 * stack entry, so later screens read the reason chosen first. Forward moves come from
 * model.prepare() on the first screen and from the password action on the confirmation screen.
 * Back moves pop the stack, and finishing either the confirmation or the password screen calls
 * onDone.
 */
package com.velnoren.sensi.deleteaccount.composables

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.deleteaccount.ConfirmationScreen
import com.velnoren.sensi.deleteaccount.PasswordScreen
import com.velnoren.sensi.deleteaccount.SelectDeletionReason
import com.velnoren.sensi.login.LoginModelInterface
import com.velnoren.shared.deleteaccount.DeleteAccountViewModel
import com.velnoren.shared.deleteaccount.NextState
import com.velnoren.shared.modules.DeleteAccountModule
import org.kodein.di.compose.rememberInstance
import org.kodein.di.compose.withDI

@Composable
fun DeleteAccountNavHost(
    module: DeleteAccountModule,
    wrapper: IAnalyticsWrapper,
    deleteAccountViewModel: DeleteAccountViewModel? = viewModel {
        // The default builds the model through the module's factory, scoped to the caller's
        // ViewModelStoreOwner; the per-destination fallbacks below apply only when a caller passes
        // null explicitly.
        module.deleteAccountViewModelFn()
    },
    navigationController: NavHostController? = rememberNavController(),
    startDestination: String? = SelectDeletionReason.route,
    onDone: () -> Unit,
) {
    // Supplies the application's Kodein container so rememberInstance inside can resolve bindings.
    withDI(di = SensiApplication.applicationInstance.di) {
        val loginModel: LoginModelInterface by rememberInstance()

        // A null controller is replaced by one remembered here, so the graph always has a
        // controller to navigate with.
        val controller = navigationController ?: rememberNavController()

        NavHost(
            startDestination = startDestination ?: SelectDeletionReason.route,
            navController = controller
        ) {
            composable(SelectDeletionReason.route) {
                // Inside a destination, viewModel() is scoped to that NavBackStackEntry, which the
                // later destinations look up again to share this instance.
                val model: DeleteAccountViewModel = deleteAccountViewModel ?: viewModel()
                SelectDeletionReasonScreen(model.reason) {
                    model.reason = it
                    // prepare() decides the next destination; only a NextState.Valid result
                    // navigates, and anything else leaves the user on this screen.
                    val state = model.prepare()
                    if (state is NextState.Valid) {
                        controller.navigate(state.nextRoute)
                    } else {
                        // should be disabled
                        Log.wtf("SelectDeletionReasonScreen()", "User should not have been allowed this option")
                    }
                }
            }

            composable(ConfirmationScreen.route) { backStackEntry ->
                val parentEntry =
                    remember(backStackEntry) { controller.getBackStackEntry(SelectDeletionReason.route) }
                val model: DeleteAccountViewModel = deleteAccountViewModel ?: viewModel(parentEntry)
                // The password action navigates only when the chosen reason's
                // showsDeleteAccountPassword is true; otherwise it does nothing.
                ConfirmationContent2(
                    model.reason,
                    model = model,
                    analyticsWrapper = wrapper,
                    passwordAction = {
                        if (model.reason?.showsDeleteAccountPassword == true) {
                            controller.navigate(PasswordScreen.route)
                        }
                    },
                    onGoBack = { controller.popBackStack() }) {
                    onDone()
                }
            }

            composable(PasswordScreen.route) { backStackEntry ->
                val parentEntry =
                    remember(backStackEntry) { controller.getBackStackEntry(SelectDeletionReason.route) }
                // Resolving from the same parent entry gives this screen the model instance that
                // holds the reason set on the first screen.
                val model: DeleteAccountViewModel = deleteAccountViewModel ?: viewModel(parentEntry)
                PasswordContent(model.reason, model, analyticsWrapper = wrapper, onGoBack = {
                    controller.popBackStack()
                }) {
                    onDone()
                }
            }
        }
    }

}
