package com.velnoren.sensi.util

import com.common.Storage
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.util.wrappers.AppUnsupportedWarning
import com.velnoren.sensi.util.wrappers.IFirebaseRemoteConfig
import org.joda.time.DateTime
import org.kodein.di.instance
import unnamed.directDI

/**
 * Adds helper methods for determining whether a warning should be displayed or not from config
 * params.
 */
class AppUnsupportedWarningGenerator(
    private val firebaseBinder: IFirebaseRemoteConfig = SensiApplication.directDI.instance(),
    private val storage: Storage = SensiApplication.directDI.instance(),
    private val dateProvider: DateProvider = DateProvider()
) {
    /**
     * @return the [AppUnsupportedWarning] for the warning that should be shown next. If no warning
     * should be shown, null is returned.
     */
    fun getNextUndisplayedWarning(): AppUnsupportedWarning? {
        // Remote config decides whether any warning exists. When it gives null, stored expiry is
        // never read.
        val warning = firebaseBinder.getAppUnsupportedWarning()

        return when {
            // A non-blank stored value that DateTime cannot parse throws here rather than being
            // treated as expired.
            warning == null -> null
            // A blank stored expiry, or one that has already passed, means the warning is due
            storage.getStringValue("app_deprecation_warning_expiry_timestamp")
                .takeIf { !it.isBlank() }
                ?.let { DateTime(it).isBefore(dateProvider.now) } ?: true -> warning
            else -> null
        }
    }

    /**
     * @return the [AppUnsupportedWarning] for the warning that should be opened for any "hard
     * kill" situations (where the alert can't be dismissed). If no warnings should
     * be shown, null is returned.
     */
    fun getNextHardKillWarning(): AppUnsupportedWarning? =
        firebaseBinder.getAppUnsupportedWarning()
            ?.takeIf { !it.showDismissButton }

    /**
     * Stores an expiry one week ahead, as a string DateTime can parse back, so
     * getNextUndisplayedWarning skips the warning until then. getNextHardKillWarning ignores this
     * expiry.
     */
    fun markAsDisplayed() {
        storage.storeStringValue(
            "app_deprecation_warning_expiry_timestamp",
            dateProvider.aWeekFromNow.toString()
        )
    }
}
