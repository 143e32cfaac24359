/*
 * Checks and requests the Bluetooth and fine-location permission sets used during thermostat
 * connection, through an injected IPermissionHelperWrapper. Each check method returns whether
 * every permission in its set was already granted at call time. When they were not, it starts a
 * request as a side effect. The outcome arrives later through the callback given to
 * registerForPermissionsResult, whose launcher the caller passes back into the check. The
 * denied-dialog methods send the user to system settings through a separate launcher.
 */
package com.velnoren.sensi.install.fragments.connection

import android.os.Build
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.velnoren.sensi.R
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.util.permissions.IPermissionHelperWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * The wrapper defaults to an instance from the application-wide DI container, resolved when the
 * helper is constructed. Callers can pass their own instead.
 */
class ThermostatPermissionHelper (
    val permissionHelper: IPermissionHelperWrapper = SensiApplication.di.direct.instance(),
) {

    @RequiresApi(Build.VERSION_CODES.S)
    fun isBluetoothPermissionsGranted(fragment: Fragment, permissionContract: ActivityResultLauncher<Array<String>>?): Boolean {
        val isPermissionsGranted = permissionHelper.areAllPermissionsGranted(permissionHelper.getBluetoothPermissions())
        if (!isPermissionsGranted) {
            // The rationale dialog is used only when every Bluetooth permission asks for one. If
            // even one does not, the request is launched directly.
            val shouldShowRationale = permissionHelper.getBluetoothPermissions().all { permission ->
                permissionHelper.shouldShowRequestPermissionRationale(fragment, permission)
            }
            if (shouldShowRationale) {
                // With no context, for example when the fragment is detached, neither the dialog
                // nor the request happens. Tapping OK dismisses the dialog, and the dismiss
                // listener then launches the request, so any way of closing the dialog asks for
                // the permissions.
                fragment.context?.apply {
                    MaterialAlertDialogBuilder(this)
                        .setTitle(R.string.bluetooth_permission_needed_title)
                        .setMessage(R.string.bluetooth_permission_needed_message)
                        .setPositiveButton(R.string.ok_label, null)
                        .setOnDismissListener { permissionContract?.launch(permissionHelper.getBluetoothPermissions()) }
                        .show()
                }
            } else {
                // A null launcher means nothing is requested, yet false is still returned.
                permissionContract?.let { permissionHelper.launchPermissionResult(it, permissionHelper.getBluetoothPermissions()) }
            }
        }
        // This reflects the state before any request, so false does not mean denied. The final
        // answer arrives in the registered callback.
        return isPermissionsGranted
    }

    fun isLocationPermissionsGranted(fragment: Fragment, permissionContract: ActivityResultLauncher<Array<String>>?): Boolean {
        val isPermissionsGranted = permissionHelper.areAllPermissionsGranted(permissionHelper.getFineLocationPermissions())
        if (!isPermissionsGranted) {
            // Same flow as the Bluetooth check, applied to the fine-location permission set with
            // location wording.
            val shouldShowRationale = permissionHelper.getFineLocationPermissions().all { permission ->
                permissionHelper.shouldShowRequestPermissionRationale(fragment, permission)
            }
            if (shouldShowRationale) {
                fragment.context?.apply {
                    MaterialAlertDialogBuilder(this)
                        .setTitle(R.string.foreground_location_required)
                        .setMessage(R.string.location_permission_request_message_wifi_installation)
                        .setPositiveButton(R.string.ok_label, null)
                        .setOnDismissListener { permissionContract?.launch(permissionHelper.getFineLocationPermissions()) }
                        .show()
                }
            } else {
                permissionContract?.let { permissionHelper.launchPermissionResult(it, permissionHelper.getFineLocationPermissions()) }
            }
        }
        return isPermissionsGranted
    }

    /**
     * Delegates to the wrapper. The returned launcher is the one both check methods expect as
     * permissionContract.
     */
    fun registerForPermissionsResult(fragment: Fragment, callback: ActivityResultCallback<Boolean>): ActivityResultLauncher<Array<String>> {
        return permissionHelper.registerForPermissionsResult(fragment, callback)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    fun showBluetoothPermissionDeniedDialog(fragment: Fragment, settingsContract: ActivityResultLauncher<Unit>?) {
        // forEach is inline, so return exits the whole method. At most one settings dialog is
        // shown, for the first permission that no longer warrants a rationale. If every permission
        // still warrants one, nothing is shown.
        permissionHelper.getBluetoothPermissions().forEach { permission ->
            if (!permissionHelper.shouldShowRequestPermissionRationale(fragment, permission)) {
                showPermissionSettingsDialog(
                    fragment,
                    settingsContract,
                    R.string.bluetooth_permission_needed_title,
                    R.string.bluetooth_permission_needed_settings_message
                )
                return
            }
        }
    }

    /**
     * Location counterpart of the Bluetooth denied dialog, following the same stop-at-first-match
     * rule.
     */
    fun showLocationPermissionDeniedDialog(fragment: Fragment, settingsContract: ActivityResultLauncher<Unit>?) {
        permissionHelper.getFineLocationPermissions().forEach { permission ->
            if (!permissionHelper.shouldShowRequestPermissionRationale(fragment, permission)) {
                showPermissionSettingsDialog(
                    fragment,
                    settingsContract,
                    R.string.foreground_location_required,
                    R.string.location_permission_required_go_to_settings
                )
                return
            }
        }
    }

    private companion object {
        /**
         * Settings launches the contract with Unit, and a null contract makes Settings do nothing.
         * OK only closes the dialog. Without a context, no dialog is shown.
         */
        private fun showPermissionSettingsDialog(
            fragment: Fragment,
            permissionContract: ActivityResultLauncher<Unit>?,
            titleResId: Int,
            messageResId: Int
        ) {
            fragment.context?.apply {
                MaterialAlertDialogBuilder(this)
                    .setTitle(titleResId)
                    .setMessage(messageResId)
                    .setPositiveButton(R.string.settings) { _, _ -> permissionContract?.launch(Unit) }
                    .setNegativeButton(android.R.string.ok) { _, _ -> }
                    .show()
            }
        }
    }
}
