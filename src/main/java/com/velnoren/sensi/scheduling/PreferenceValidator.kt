/*
 * Makes switching to geofencing depend on the fine-location permission and then on the address
 * check. ensurelocationPermissionsGranted returns false whenever the permission is missing, either
 * after a rationale dialog whose OK button asks again or after asking directly. With the
 * permission in place, it returns the result of AddressValidator. onRequestPermissionsResult runs
 * the address check again and, on success, sets the list preference to the geofencing mode name.
 */
package com.velnoren.sensi.scheduling

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.app.Fragment
import android.support.v7.preference.ListPreference

import com.velnoren.sensi.R
import com.velnoren.sensi.api.events.ControlMode
import com.velnoren.sensi.thermostat.IThermostat
import com.velnoren.sensi.util.ContextCompatWrapper
import com.velnoren.sensi.util.permissions.PermissionHelperWrapperThing

class PreferenceValidator(private val contextCompatWrapper: ContextCompatWrapper = ContextCompatWrapper(), private val permissionHelperWrapperThing: PermissionHelperWrapperThing = PermissionHelperWrapperThing(), private val addressValidator: AddressValidator = AddressValidator()) {
    /**
     * Request code sent with the permission request, so the permission result can be matched to
     * it.
     */
    private val FINE_LOCATION_REQUEST_PERMISSION = 1

    fun ensurelocationPermissionsGranted(thermostat: IThermostat, fragment: Fragment): Boolean {
        when {
            contextCompatWrapper.checkSelfPermission(fragment.context, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED -> {
                // Android returns true here when the user has denied the permission before, so an
                // explanation is shown first.
                if (permissionHelperWrapperThing.shouldShowRequestPermissionRationale(fragment, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    userPreviouslyRejectedLocationPermissions(fragment.context, fragment)
                } else {
                    requestPermissions(fragment)
                }
                // Always false while the permission is missing; enabling geofencing then rests on
                // onRequestPermissionsResult.
                return false
            }
            else -> return addressValidator.validateAddress(thermostat, fragment)
        }
    }

    private fun userPreviouslyRejectedLocationPermissions(context: Context?, fragment: Fragment) {
        AlertDialog.Builder(context).apply {
            setTitle(context?.getString(R.string.location_required))
            setMessage(context?.getString(R.string.location_permission_request_message))
            // OK asks for the permission again; there is no cancel button, though the dialog can
            // still be dismissed.
            setPositiveButton(context?.getString(R.string.ok_label)) { _, _ ->
                requestPermissions(fragment)
            }
            show()
        }
    }

    private fun requestPermissions(fragment: Fragment) {
        permissionHelperWrapperThing.requestPermissions(
                fragment,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                FINE_LOCATION_REQUEST_PERMISSION)
    }

    fun onRequestPermissionsResult(
            thermostat: IThermostat,
            fragment: SchedulingPreferenceFragment,
            listPreference: ListPreference) {

        // Only a passing address check changes the preference; otherwise the list keeps its
        // current value.
        if (addressValidator.validateAddress(thermostat, fragment)) {
            listPreference.value = ControlMode.GEOFENCING.toString()
        }
    }
}
