/*
 * Runs the location-permission dialogs for geofencing actions that arrive on a Flow. Each emitted
 * action is stored in pendingAction. If the needed permissions are already held, it goes straight
 * to onAllGranted. Otherwise a foreground or background dialog is shown. Confirming a dialog
 * launches a system permission request. The launcher callbacks then re-check permissions and move
 * to the background dialog, finish with onAllGranted, or show an error. dialogState alone picks
 * which PermissionDialog is composed.
 */
package com.velnoren.sensi.scheduling_v2.composables

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.res.stringResource

import com.common.wrappers.VersionProvider
import com.velnoren.sensi.R
import com.velnoren.sensi.util.permissions.IPermissionHelperWrapper

import kotlinx.coroutines.flow.Flow

@Composable
fun GeofenceAlertDialogStateManager(
    permissionFlowTrigger: Flow<GeofencePermissionPendingAction>,
    permissionHelper: IPermissionHelperWrapper,
    versionProvider: VersionProvider,
    onAllGranted: (GeofencePermissionPendingAction) -> Unit
) {
    // Holds the current dialog. None composes nothing, and every button and callback writes here
    // to advance or close the flow.
    val dialogState = remember { mutableStateOf<GeofencePermissionsDialogState>(None) }
    // The most recent action from the flow. Only the background launcher callback clears it, after
    // delivering it.
    val pendingAction = remember { mutableStateOf<GeofencePermissionPendingAction?>(null) }

    // Ignores the result map and asks permissionHelper instead. If fine location was granted, the
    // background dialog opens with showStep true; otherwise the error dialog opens.
    val foregroundLocationLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestMultiplePermissions(),
        remember(permissionHelper) {
            { isGranted ->
                dialogState.value =
                    if (permissionHelper.isFineLocationsPermissionGranted()) BackgroundDialog(showStep = true) else ErrorDialog
            }
        })


    // Keyed on permissionHelper and onAllGranted, so the callback is rebuilt when either changes
    // and never calls a stale onAllGranted.
    val backgroundLocationLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestMultiplePermissions(),
        remember(permissionHelper, onAllGranted) {
            { isGranted ->
                if (permissionHelper.isNeededLocationPermissionsGranted()) {
                    // Closes the dialog before delivering the action.
                    dialogState.value = None
                    // When nothing is pending (null), only the dialog closes and onAllGranted is
                    // not called.
                    pendingAction.value?.let {
                        onAllGranted(it)
                        // Cleared after the call, so a later result cannot deliver the same action
                        // twice.
                        pendingAction.value = null
                    }
                } else {
                    // Any shortfall in the needed permissions ends on the error dialog, which
                    // offers no retry.
                    dialogState.value = ErrorDialog
                }
            }
        })
    // Lets the collector, started only once, call the latest onAllGranted without restarting
    // collection.
    val currentOnAllGranted = rememberUpdatedState(onAllGranted)
    // Keyed on Unit, so this starts once when the composable enters and keeps the permissionHelper
    // captured at that point.
    LaunchedEffect(Unit) {
        permissionFlowTrigger.collect {
            // Stored before branching, so a launcher callback can deliver the action later.
            pendingAction.value = it
            // Order matters: the full permission set is checked first. Example: fine granted but
            // background missing falls to else, showing BackgroundDialog(showStep = false).
            when {
                // Already granted: the action runs at once, no dialog appears, and pendingAction
                // stays set.
                permissionHelper.isNeededLocationPermissionsGranted() -> {
                    currentOnAllGranted.value(it)
                }
                !permissionHelper.isFineLocationsPermissionGranted() -> {
                    // We need foreground!
                    dialogState.value = ForegroundDialog
                }
                else -> {
                    // We have foreground but not background
                    dialogState.value = BackgroundDialog(showStep = false)
                }
            }
        }
    }
    when (val state = dialogState.value) {
        None -> {}
        ForegroundDialog -> {
            // API 31 and above uses its own title and message; older versions use the api_29
            // strings.
            val titleRes =
                if (versionProvider.isAndroid12AndAbove()) R.string.foreground_location_required_api_31
                else R.string.foreground_location_required_api_29
            val messageRes =
                if (versionProvider.isAndroid12AndAbove()) R.string.foreground_location_permission_request_message_api_31
                else R.string.foreground_location_permission_request_message_api_29
            // Dismissing only closes the dialog, and pendingAction keeps its value.
            PermissionDialog(titleRes = titleRes,
                textRes = messageRes,
                onDismiss = remember { { dialogState.value = None } },
                onConfirm = remember(permissionHelper, foregroundLocationLauncher) {
                    {
                        // Closed before the request, so the result callback alone decides the next
                        // state.
                        dialogState.value = None
                        permissionHelper.requestForegroundLocationPermissions(foregroundLocationLauncher)
                    }
                })
        }
        is BackgroundDialog -> {
            // showStep is true only when this dialog was reached after the foreground grant.
            val titleRes =
                if (state.showStep) R.string.background_location_required_step else R.string.background_location_required_no_step
            PermissionDialog(titleRes = titleRes,
                textRes = R.string.background_location_permission_request_message,
                onDismiss = remember { { dialogState.value = None } },
                onConfirm = remember(permissionHelper, backgroundLocationLauncher) {
                    {
                        dialogState.value = None
                        permissionHelper.requestBackgroundLocationPermissions(backgroundLocationLauncher)
                    }
                })
        }
        // Both actions just close the dialog.
        ErrorDialog -> {
            PermissionDialog(
                titleRes = R.string.failed_enable_geofencing_title,
                textRes = R.string.failed_enable_geofencing_message,
                onDismiss = remember { { dialogState.value = None } },
                onConfirm = remember { { dialogState.value = None } },
            )
        }
    }
}

/**
 * Shows a title and message from string resources with a single OK button wired to onConfirm. A
 * dismiss request outside the buttons calls onDismiss.
 */
@Composable
fun PermissionDialog(@StringRes titleRes: Int, @StringRes textRes: Int, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = remember(onDismiss) { { onDismiss() } },
        title = { Text(stringResource(id = titleRes)) },
        text = { Text(stringResource(id = textRes)) },
        confirmButton = { Button(onClick = onConfirm) { Text(stringResource(id = android.R.string.ok)) } })
}
