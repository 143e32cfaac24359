package com.velnoren.sensi.smartintegrations

import android.content.pm.PackageManager
import android.os.Parcelable

import com.common.wrappers.VersionProvider

/**
 * Interface to be used by the client to allow the ability to determine if App-to-app is supported.
 */
interface AppToAppSupportChecker : Parcelable {
    /**
     * Parcelable so it can travel inside a parcelled integration. PackageManager and
     * VersionProvider are passed in so they can be substituted.
     */
    fun isAppToAppSupported(packageManager: PackageManager, versionChecker: VersionProvider): Boolean
}
