/*
 * Compares the running app and OS versions with values cached in CurrentUserPrefs to spot upgrades
 * and decide on a feature dialog. The has and should checks only read, and they keep returning
 * true until the matching update method stores the new value.
 */
package com.velnoren.sensi.util

import com.velnoren.sensi.SensiApplication
import org.kodein.di.direct
import org.kodein.di.instance

class VersionChecker(
        private val prefs: CurrentUserPrefs = SensiApplication.di.direct.instance(),
        private val currentVersion: String,
        private val osVersion: Int,
        private val showFeatureDialog: Boolean) {

    fun hasUpgradedApp(): Boolean = prefs.lastInstalledVersion != currentVersion

    fun hasUpgradedOs(): Boolean = prefs.lastOsVersion != osVersion

    fun shouldShowFeatureDialog(): Boolean = showFeatureDialog && featureAnnouncementVersionIsOutdated()

    fun updateCachedAppVersion() {
        prefs.lastInstalledVersion = currentVersion
    }

    fun updateCachedOsVersion() {
        prefs.lastOsVersion = osVersion
    }

    fun updateFeatureDialogVersion() {
        prefs.featureAnnouncementVersion = currentVersion
    }

    private fun featureAnnouncementVersionIsOutdated(): Boolean {
        // A missing stored announcement version counts as outdated.
        val announcedVersion = prefs.featureAnnouncementVersion?.let { parseVersion(it) } ?: return true
        val currentVersion = parseVersion(currentVersion)

        // Example: announced 4.28.1 against current 4.29.0 pairs up as (4,4), (28,29), (1,0), so
        // the check returns true.
        return if (announcedVersion.isNotEmpty()) {
            // Zipping allows us to compare version segments incrementally
            // E.g. a version comparison of `4.28.1` and `5.0.1` would yield [4 < 5, 28 < 0, 1 < 1]
            // Dropping the last comparison excludes the last version segment.
            announcedVersion.zip(currentVersion).dropLast(1).map { (a, b) -> a < b }.contains(true)
        } else {
            true
        }
    }

    companion object {
        /**
         * Drops everything from the first hyphen, splits on dots and skips empty pieces, so
         * "4.28.1-beta" gives [4, 28, 1]; a non-numeric piece makes toInt throw
         * NumberFormatException.
         */
        fun parseVersion(version: String): List<Int> {
            return version.substringBefore("-")
                    .split(".")
                    .filter { it.isNotEmpty() }
                    .map { it.toInt() }
        }
    }
}
