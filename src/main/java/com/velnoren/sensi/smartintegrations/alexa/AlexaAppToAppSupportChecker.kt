/*
 * Reports whether the Alexa app is installed with a version code at or above
 * SmartIntegrationsConst.ALEXA_MINIMUM_VERSION_CODE. App-to-app linking depends on this check.
 * Being @Parcelize, the checker can be written to a Parcel.
 */
package com.velnoren.sensi.smartintegrations.alexa

import android.content.pm.PackageManager
import com.common.wrappers.VersionProvider
import com.velnoren.sensi.smartintegrations.AppToAppSupportChecker
import com.velnoren.sensi.smartintegrations.SmartIntegrationsConst
import kotlinx.parcelize.Parcelize
import timber.log.Timber

@Parcelize
class AlexaAppToAppSupportChecker: AppToAppSupportChecker {
    override fun isAppToAppSupported(packageManager: PackageManager, versionChecker: VersionProvider): Boolean {
        Timber.d("AlexaAppToAppSupportChecker.isAppToAppSupported Checking if Alexa app to app is supported...")
        // getPackageInfo throws NameNotFoundException when the package is absent. The catch turns
        // that, or any other Throwable, into false rather than an error.
        return try {
            val info = packageManager.getPackageInfo(SmartIntegrationsConst.ALEXA_PACKAGE_NAME, 0)
            info != null && info.longVersionCode >= SmartIntegrationsConst.ALEXA_MINIMUM_VERSION_CODE
        } catch (e: Throwable) {
            Timber.d("AlexaAppToAppSupportChecker.isAppToAppSupported Alexa app may not installed")
            false
        }
    }
}
