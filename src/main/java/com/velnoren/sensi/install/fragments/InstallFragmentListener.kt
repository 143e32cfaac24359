/*
 * Declares the callbacks an installation fragment uses to drive its host screen. They cover the
 * title bar, subtitle, message banner and progress bar, moving to a step by InstallTag, choosing
 * the install path by InstallationType, and reporting network activity. InstallFragment uses the
 * parent InstallationActivity as this listener unless another one is assigned.
 */
package com.velnoren.sensi.install.fragments

import com.velnoren.emersonthermostat.steps.InstallationType
import com.velnoren.sensi.install.InstallTag

/**
 * Interface defining installation activity methods which are
 * supposed to be invoked from within individual installation fragments.
 */
interface InstallFragmentListener {
    fun setupTitleBar(
        titleBarVisible: Boolean,
        title: String,
        nextVisibility: Boolean,
        previousVisibility: Boolean,
        nextEnabled: Boolean,
        previousEnabled: Boolean
    )

    /**
     * visibility defaults to true, so a call with only a title shows the subtitle bar.
     */
    fun setupSubtitleBar(title: String?, visibility: Boolean = true)

    fun setupMessageBanner(
        visibility: Boolean,
        isValid: Boolean,
        validText: String?,
        notValidText: String?,
        color: Int,
        linkVisible: Boolean,
        linkText: String?,
        linkUrl: String?
    )

    fun navigateToTag(installTag: InstallTag)
    fun setupInstallPathModel(installationType: InstallationType)
    fun setupProgressBar(visibility: Boolean)
    fun showMessageBanner(visibility: Boolean)

    fun onNetworkActivityStarted()
    fun onNetworkActivityEnded()
}
