/*
 * Implements the permission interface over Android's permission APIs. Status checks go through the
 * injected ContextCompatWrapper, and version gating goes through VersionProvider. Requests use
 * either an ActivityResultLauncher or the older Activity request call. The location and Bluetooth
 * permission sets are fixed arrays held as fields. A caller first registers a launcher from a
 * fragment with registerForPermissionsResult, then passes it to the request methods, whose outcome
 * reaches the registered callback as a single Boolean.
 */
package com.velnoren.sensi.util.permissions

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.common.wrappers.VersionProvider
import com.velnoren.sensi.util.wrappers.ContextCompatWrapper

import timber.log.Timber

class PermissionHelperWrapper(
    private val versionProvider: VersionProvider,
    private val contextCompatWrapper: ContextCompatWrapper
) : IPermissionHelperWrapper {

    /**
     * Fine and coarse are checked and requested together as one set.
     */
    private val fineLocationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    private val bluetoothPermissions = arrayOf(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT
    )

    override fun shouldShowRequestPermissionRationale(
        fragment: Fragment,
        permission: String
    ): Boolean {
        return fragment.shouldShowRequestPermissionRationale(permission)
    }

    override fun areAllPermissionsGranted(permissions: Array<String>): Boolean {
        // Sums the check results and compares the total with PERMISSION_GRANTED. With the platform
        // values (granted 0, denied -1), two grants sum to 0 and give true, while one denial gives
        // -1 and false. An empty array sums to 0 and gives true.
        return permissions.sumOf { contextCompatWrapper.checkSelfPermission(it) } == PackageManager.PERMISSION_GRANTED
    }

    override fun getBluetoothPermissions(): Array<String> {
        // Returns the field array itself, so every caller shares the same instance.
        return bluetoothPermissions
    }

    override fun getFineLocationPermissions(): Array<String> {
        return fineLocationPermissions
    }

    override fun isFineLocationsPermissionGranted(): Boolean {
        return areAllPermissionsGranted(getFineLocationPermissions())
    }

    @SuppressLint("InlinedApi, We handle API check with versionProvider")
    override fun isNeededLocationPermissionsGranted(): Boolean {
        // The "needed" set is fine, coarse and, where the release has it, background location; all must be granted.
        return areAllPermissionsGranted(
            if (versionProvider.isAndroid10AndAbove()) {
                // On Android 10 and above this builds a three-entry array, so a missing background
                // grant alone makes the result false.
                getFineLocationPermissions() + arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            } else {
                getFineLocationPermissions()
            }
        )
    }

    override fun isPermissionGranted(permission: String): Boolean {
        return contextCompatWrapper.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun launchPermissionResult(
        resultLauncher: ActivityResultLauncher<Array<String>>,
        permissions: Array<String>
    ) {
        resultLauncher.launch(permissions)
    }

    override fun registerForPermissionsResult(
        fragment: Fragment,
        callback: ActivityResultCallback<Boolean>
    ): ActivityResultLauncher<Array<String>> {
        return fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            // Reports whether every requested permission was granted
            callback.onActivityResult(results.isNotEmpty() && results.values.all { it })
        }
    }

    @SuppressLint("InlinedApi, version checking done in VersionProvider")
    override fun requestBackgroundLocationPermissions(resultLauncher: ActivityResultLauncher<Array<String>>) {
        Timber.v("BackgroundLocationPermissionValidator.requestLocationPermissions.requestBackgroundLocation")
        // Background location is requested on its own, separately from the foreground set.
        launchPermissionResult(
            resultLauncher = resultLauncher,
            permissions = arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        )
    }

    override fun requestForegroundLocationPermissions(resultLauncher: ActivityResultLauncher<Array<String>>) {
        Timber.v("BackgroundLocationPermissionValidator.requestLocationPermissions.requestFineLocation")
        launchPermissionResult(
            resultLauncher = resultLauncher,
            permissions = getFineLocationPermissions()
        )
    }

    override fun requestPermissions(
        activity: Activity,
        permissions: Array<String>,
        requestCode: Int
    ) {
        // This goes through the framework Activity call, not a launcher, so the outcome arrives
        // keyed by requestCode rather than at a registered callback.
        activity.requestPermissions(permissions, requestCode)
    }

    override fun shouldShowRequestPermissionRationale(
        activity: Activity,
        permission: String
    ): Boolean {
        return activity.shouldShowRequestPermissionRationale(permission)
    }

}
