package com.velnoren.sensi.smartintegrations.alexa

import android.content.pm.PackageManager
import com.common.wrappers.VersionProvider
import com.velnoren.sensi.smartintegrations.AppToAppSupportChecker
import kotlinx.parcelize.Parcelize
import timber.log.Timber

@Parcelize
class AlexaAppToAppSupportChecker: AppToAppSupportChecker {
    override fun isAppToAppSupported(packageManager: PackageManager, versionChecker: VersionProvider): Boolean {
        Timber.d("AlexaAppToAppSupportChecker.isAppToAppSupported Checking if Alexa app to app is supported...")
        return try {
            val info = packageManager.getPackageInfo("com.amazon.dee.app", 0)
            // Supported only if the Alexa app is installed at or above this version code.
            info != null && info.longVersionCode >= 866607212L
        } catch (e: Throwable) {
            Timber.d("AlexaAppToAppSupportChecker.isAppToAppSupported Alexa app may not installed")
            false
        }
    }
}
