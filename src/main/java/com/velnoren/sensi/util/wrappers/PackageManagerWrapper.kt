/*
 * Thin instance wrapper over PackageManager lookups for the app's version name and for another
 * package's launch intent.
 */
package com.velnoren.sensi.util.wrappers

import android.content.Context
import android.content.Intent

class PackageManagerWrapper {
    fun getAppVersion(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    fun getLaunchIntentForPackage(context: Context, packageName: String): Intent? =
        context.packageManager.getLaunchIntentForPackage(packageName)
}
