/*
 * Builds the scheduling navigation graph (landing, help, schedule-type selection, schedule editing
 * and event editing) plus the alert dialogs its screens show. SchedulingNavHost resolves its
 * dependencies from the application's Kodein container, then maps each route from SchedulingRoutes
 * to a screen. Data moves forward inside routes: the landing screen puts a schedule type name into
 * the selection route, and selection serializes the chosen parcel with icdId and scale into the
 * edit route. The event screen then looks up the edit entry on the back stack, so EDIT_EVENT may
 * only be opened while an edit-schedule entry is there.
 */
package com.velnoren.sensi.scheduling_v2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.common.wrappers.VersionProvider
import com.velnoren.sensi.R
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.dashboard.NetworkServiceModelInterface
import com.velnoren.sensi.scheduling.DayGroup
import com.velnoren.sensi.scheduling.EditScheduleSharedViewModel
import com.velnoren.sensi.scheduling.ScheduleParcel
import com.velnoren.sensi.scheduling.SchedulesRepos
import com.velnoren.sensi.scheduling_v2.SchedulingRoutes.EDIT_EVENT
import com.velnoren.sensi.scheduling_v2.SchedulingRoutes.SCHEDULE_LANDING
import com.velnoren.sensi.scheduling_v2.SchedulingRoutes.SCHEDULE_SELECTION
import com.velnoren.sensi.scheduling_v2.SchedulingRoutes.SENSI_HELP
import com.velnoren.sensi.scheduling_v2.composables.ScheduleSelectionScreen
import com.velnoren.sensi.scheduling_v2.composables.SchedulingLandingScreen
import com.velnoren.sensi.util.compose.appbar.DefaultBackButton
import com.velnoren.sensi.util.compose.composables.BasicAlertDialog
import com.velnoren.sensi.util.permissions.IPermissionHelperWrapper
import org.kodein.di.compose.rememberInstance
import org.kodein.di.compose.withDI

// Pairs a string with a list of day groups, e.g. when combining flows
internal val pairWithDayGroups: suspend (String, List<DayGroup>) -> Pair<String, List<DayGroup>> =
    { s, list -> Pair(s, list) }

/**
 * Passes no confirmText, so the confirm button uses BasicAlertDialog's default label while dismiss
 * reads as cancel.
 */
@Composable
fun EmptyDayGroupsDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    BasicAlertDialog(title = stringResource(R.string.empty_daygroup_title),
        text = stringResource(R.string.empty_daygroup_message),
        dismissText = stringResource(R.string.cancel_label),
        onConfirm = onConfirm,
        onDismiss = onDismiss)
}

/**
 * The confirm button is labelled as discard, so onConfirm is the path that drops the unsaved event
 * and onDismiss keeps editing.
 */
@Composable
fun UnsavedEventDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    BasicAlertDialog(title = stringResource(R.string.event_not_saved_title),
        text = stringResource(R.string.event_not_saved_message),
        confirmText = stringResource(R.string.discard),
        dismissText = stringResource(R.string.dismiss_label),
        onConfirm = onConfirm,
        onDismiss = onDismiss)
}

/**
 * navController defaults to a remembered controller but can be supplied by the caller, and onExit
 * runs when the landing back button is pressed or handed to popOrExit from deeper screens.
 */
@Composable
fun SchedulingNavHost(
    icdId: String,
    scale: String,
    startDestination: String = SCHEDULE_LANDING,
    navController: NavHostController = rememberNavController(),
    onExit: () -> Unit = { },
) {
    // Every rememberInstance lookup below resolves against the application container, so the
    // NavHost has to sit inside this block.
    withDI(SensiApplication.getApplicationInstance().di) {
        // The delegates are remembered, so recomposition reuses them instead of looking them up
        // again.
        val permissionHelper: IPermissionHelperWrapper by rememberInstance()
        val versionProvider: VersionProvider by rememberInstance()
        val networkServiceModel: NetworkServiceModelInterface by rememberInstance()
        val schedulesRepository: SchedulesRepos by rememberInstance()

        // startDestination must equal one of the routes declared in this builder, SCHEDULE_LANDING
        // unless a caller overrides it.
        NavHost(navController = navController, startDestination = startDestination) {
            composable(SCHEDULE_LANDING) {
                // The app bar is reconfigured whenever this destination composes, so returning
                // from help or selection restores the landing title and actions.
                appBarViewModel().update(
                    title = { Text(stringResource(R.string.scheduling)) },
                    content = { DefaultBackButton(onExit) },
                    actions = {
                        IconButton(onClick = { navController.navigate(SENSI_HELP) }) {
                            Icon(Icons.AutoMirrored.Filled.HelpOutline, stringResource(R.string.get_help))
                        }
                    },
                )
                // The selected value's name becomes the path segment, producing
                // "schedule_selection/<name>", the same shape scheduleSelectionRoute builds.
                SchedulingLandingScreen(
                    icdId = icdId,
                    networkServiceModel = networkServiceModel,
                    scale = scale,
                    onScheduleSelected = { arg -> navController.navigate("$SCHEDULE_SELECTION/${arg.name}") },
                    wrapper = permissionHelper,
                    provider = versionProvider,
                )
            }

            composable(SENSI_HELP) {
                // Closing help pops it and returns to whatever entry opened it.
                SensiScheduleHelpScreen { navController.popBackStack() }
            }

            // The {scheduleType} placeholder is a required path segment, so this destination only
            // matches when it is present, and the !! below relies on that.
            composable(SchedulingRoutes.scheduleSelectionRoutePattern(), listOf(navArgument("scheduleType") {
                // On selection the edit route is pushed and the selection entry is popped
                // inclusively, so back from editing lands on the entry below selection rather than
                // on selection itself.
                type = NavType.StringType
            })) { backStackEntry ->
                ScheduleSelectionScreen(
                    icdId = icdId,
                    scale = scale,
                    scheduleType = backStackEntry.arguments?.getString("scheduleType")!!,
                    onScheduleSelection = {
                        navController.navigate(
                            SchedulingRoutes.editScheduleRoute(it, icdId, scale)
                        ) { popUpTo(SchedulingRoutes.scheduleSelectionRoutePattern()) { inclusive = true } }
                    },

                    onExit = { navController.popOrExit(onExit) }
                )
            }

            // icdId and scale are read from the route arguments, not from this composable's
            // parameters, so the edit screen uses whatever values the route was built with.
            composable(SchedulingRoutes.editScheduleRoutePattern(), listOf(
                navArgument("icdId") { type = NavType.StringType },
                navArgument("scale") {
                    type = NavType.StringType
                },
                navArgument("scheduleParcel") {
                    // The parcel argument is decoded from URI-encoded JSON by the custom NavType
                    // rather than taken as a plain string.
                    type = SchedulingRoutes.ScheduleParcelNavType
                })) {
                // viewModel() scopes to this back stack entry, so the factory runs only when the
                // entry has no model yet. Later recompositions reuse it. The route always carries
                // the parcel.
                val viewModel: EditScheduleSharedViewModel =
                    viewModel(factory = SharedViewModelFactory(it.arguments?.getString("icdId")!!,
                        it.arguments?.getString("scale")!!,
                        SchedulingRoutes.ScheduleParcelNavType.get(it.arguments!!, "scheduleParcel")!!))
                // EDIT_EVENT is pushed on top of this entry, which keeps this entry and its view
                // model on the back stack beneath the event screen.
                EditSchedulingScreen(
                    onBackClick = { navController.popOrExit(onExit) },
                    onEditClick = { navController.navigate(EDIT_EVENT) },
                    viewModel = viewModel)
            }

            // The event to edit is the one staged on the edit-schedule view model.
            composable(EDIT_EVENT) { backStackEntry ->
                val parentEntry = remember(backStackEntry) {
                    // getBackStackEntry throws IllegalArgumentException when no edit entry is on
                    // the stack, and keying remember on backStackEntry performs the lookup once
                    // per event entry.
                    navController.getBackStackEntry(SchedulingRoutes.editScheduleRoutePattern())
                }

                // The event screen receives the edit entry as parentEntry, which stays alive
                // beneath it, so state scoped to that entry survives popping back.
                SharedEventVM(parentEntry = parentEntry, navController = navController)
            }
        }
    }
}

/**
 * A single acknowledgement button: no dismissText is passed, and onConfirm is the only callback.
 */
@Composable
fun ErrorSavingScheduleDialog(onConfirm: () -> Unit) {
    BasicAlertDialog(title = stringResource(R.string.error_schedule_update_title),
        text = stringResource(R.string.error_schedule_update_message),
        onConfirm = onConfirm)
}

/**
 * Only onConfirm is offered, so the user can acknowledge the invalid name but not choose an
 * alternative here.
 */
@Composable
fun InvalidScheduleNameDialog(onConfirm: () -> Unit) {
    BasicAlertDialog(title = stringResource(R.string.invalid_schedule_title),
        text = stringResource(R.string.invalid_schedule_message),
        onConfirm = onConfirm)

}

/**
 * Same single-button shape as the other error dialogs, with onConfirm as the only way out.
 */
@Composable
fun ExistingEventConflictDialog(onConfirm: () -> Unit) {
    BasicAlertDialog(title = stringResource(R.string.event_already_exists_title),
        text = stringResource(R.string.event_already_exists_message),
        onConfirm = onConfirm)
}
