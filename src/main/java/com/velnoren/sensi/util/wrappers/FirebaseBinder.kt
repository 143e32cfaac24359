/*
 * Sets up remote config and reads the unsupported-app warning from it, as a shared base for the
 * Firebase wrapper. After an app or OS upgrade, the cached config is reset first, and the outcome
 * of that reset goes to listeners that receive this binder, the config and the interval. With no
 * upgrade, setup runs at once. Setup applies stored values, installs defaults and the fetch
 * interval, then fetches and activates. Subclasses supply the remoteConfig instance and the
 * success and failure callbacks.
 */
package com.velnoren.sensi.util.wrappers

import android.util.Log
import com.velnoren.sensi.R
import com.velnoren.sensi.api.events.JsonIgnoreUnknownKeys
import com.velnoren.sensi.util.VersionChecker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import unnamed.FetchResultListener
import unnamed.ResetFailureListener
import unnamed.ResetSuccessListener

abstract class FirebaseBinder : IFirebaseAnalytics, IFirebaseRemoteConfig {
    fun initializeRemoteConfig(remoteConfig: FirebaseRemoteConfig,
                               versionChecker: VersionChecker,
                               minimumFetchInterval: Long ) {
        // detect app upgrade to reset the remote config cache
        if (versionChecker.hasUpgradedApp() || versionChecker.hasUpgradedOs()) {
            remoteConfig.reset()
                .addOnCompleteListener(ResetSuccessListener(versionChecker, this, remoteConfig, minimumFetchInterval))
                .addOnFailureListener(ResetFailureListener(minimumFetchInterval, this, remoteConfig))
        } else {
            setUpRemoteConfig(remoteConfig, minimumFetchInterval)
        }
    }

    fun setUpRemoteConfig(remoteConfig: FirebaseRemoteConfig, minimumFetchInterval: Long) {
        // Activating first applies any values fetched in an earlier session, before the new fetch
        // finishes.
        remoteConfig.activate()
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                this.minimumFetchIntervalInSeconds = minimumFetchInterval
            })
        // The same listener type is attached for both completion and failure, and each one is
        // given this binder.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(FetchResultListener(this))
            .addOnFailureListener(FetchResultListener(this))
    }

    override fun getAppUnsupportedWarning(): AppUnsupportedWarning? {

        // Uses the remoteConfig that the subclass provides. A null config or an empty string gives
        // null. JSON that fails to decode is logged and also gives null.
        return remoteConfig?.getString(IFirebaseRemoteConfig.UNSUPPORTED_APP_WARNING)
            ?.takeIf { it.isNotEmpty() }
            ?.let { jsonStr ->
                try {
                     JsonIgnoreUnknownKeys.json.decodeFromString<AppUnsupportedWarning>(jsonStr)
                } catch (e: IllegalArgumentException) {
                    Log.e("@@", "Failed to decode unsupported app warning json: $e")
                    null
                }
            }
    }
}
