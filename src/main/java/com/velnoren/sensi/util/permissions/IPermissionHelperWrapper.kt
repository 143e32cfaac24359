/*
 * Abstraction over Android permission checks and requests, implemented by PermissionHelperWrapper.
 * Checks answer from the current grant state. Requests go either through an ActivityResultLauncher
 * obtained from registerForPermissionsResult or through the Activity-based call that takes a
 * request code.
 */
package com.velnoren.sensi.util.permissions

import android.app.Activity

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

interface IPermissionHelperWrapper {

    fun shouldShowRequestPermissionRationale(fragment: Fragment, permission: String):Boolean

    fun areAllPermissionsGranted(permissions: Array<String>):Boolean

    fun getBluetoothPermissions(): Array<String>

    fun getFineLocationPermissions(): Array<String>

    fun isFineLocationsPermissionGranted(): Boolean

    fun isNeededLocationPermissionsGranted(): Boolean

    fun isPermissionGranted(permission: String): Boolean

    fun launchPermissionResult(
        resultLauncher: ActivityResultLauncher<Array<String>>,
        permissions: Array<String>
    )

    /**
     * The returned launcher is what launchPermissionResult and the request methods take. Its
     * callback gets one Boolean for the whole batch, not per-permission results.
     */
    fun registerForPermissionsResult(
        fragment: Fragment,
        callback: ActivityResultCallback<Boolean>
    ): ActivityResultLauncher<Array<String>>

    fun requestBackgroundLocationPermissions(resultLauncher: ActivityResultLauncher<Array<String>>)

    fun requestForegroundLocationPermissions(resultLauncher: ActivityResultLauncher<Array<String>>)

    fun requestPermissions(
        activity: Activity,
        permissions: Array<String>,
        requestCode: Int
    )

    fun shouldShowRequestPermissionRationale(
        activity: Activity,
        permission: String
    ): Boolean

}
