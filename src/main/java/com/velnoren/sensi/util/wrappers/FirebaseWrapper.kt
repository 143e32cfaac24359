/*
 * Implements the app's analytics, crash reporting and remote config hooks on top of Firebase, and
 * tolerates any service that is missing. Construction gets the remote config from the given
 * provider, starts its setup with a one-hour fetch interval, and routes Timber logs to Crashlytics
 * when it is present. Event, user ID and property calls go to whichever of analytics and
 * Crashlytics exist, and do nothing otherwise. The three outcome callbacks each write a log line
 * and record a matching analytics event.
 */
package com.velnoren.sensi.util.wrappers

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.velnoren.sensi.analytics.AnalyticsEvent
import com.velnoren.sensi.analytics.FirebaseCacheResetFailure
import com.velnoren.sensi.analytics.FirebaseRemoteConfigSetupFailure
import com.velnoren.sensi.analytics.FirebaseRemoteConfigSetupSuccess
import com.velnoren.sensi.util.FirebaseLogTree
import com.velnoren.sensi.util.VersionChecker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import timber.log.Timber

@SuppressLint("LogNotTimber")
class FirebaseWrapper(context: Context,
                      // Each is null where the app's Firebase has no such service (not registered or not on the class path).
                      private val analytics: FirebaseAnalytics? = runCatching { FirebaseAnalytics.getInstance(context) }.getOrNull(),
                      private val crashlytics: FirebaseCrashlytics? = runCatching { FirebaseCrashlytics.getInstance() }.getOrNull(),
                      firebaseRemoteConfigProvider: () -> FirebaseRemoteConfig?,
                      versionChecker: VersionChecker) :
    FirebaseBinder()
{
    // Declared above init, so it is already assigned when init reads it. The provider is called
    // once.
    override val remoteConfig: FirebaseRemoteConfig? = firebaseRemoteConfigProvider()

    init {
        if (remoteConfig != null) {
            // 3600 seconds, so a fetch within an hour of the last one reuses cached values.
            initializeRemoteConfig(remoteConfig, versionChecker, 3600L)
        } else {
            Log.w("@@", "FBWrapper: Skipping firebase remote config setup")
        }
        // Each wrapper built plants another tree, so building several wrappers sends each log to
        // Crashlytics several times.
        crashlytics?.let { Timber.plant(FirebaseLogTree(it)) }
    }

    override fun logEvent(eventName: String, properties: Bundle)
    {
        analytics?.logEvent(eventName, properties)
    }

    override fun recordNonfatal(throwable: Throwable)
    {
        crashlytics?.recordException(throwable)
    }

    /** Set the user ID for analytics and crash reporting **/
    override fun setUserId(userId: String)
    {
        analytics?.setUserId(userId)
        // Sets the ID on each service that exists and skips a missing one.
        crashlytics?.setUserId(userId)
    }

    /**
     * Sets a user property for analytics.
     */
    override fun setUserProperty(key: String, value: String)
    {
        analytics?.setUserProperty(key, value)
    }

    override fun onCacheResetFailure(exception: Exception) {
        Log.e("@@", "FBWrapper: Remote config cache reset failed")
        AnalyticsEvent.log(FirebaseCacheResetFailure(exception))
    }

    override fun onRemoteConfigFailure(exception: Exception) {
        Log.e("@@", "FBWrapper: Remote config fetch failed")
        AnalyticsEvent.log(FirebaseRemoteConfigSetupFailure(exception))
    }

    override fun onRemoteConfigSuccess() {
        Log.w("@@", "FBWrapper: Remote config setup successful")
        AnalyticsEvent.log(FirebaseRemoteConfigSetupSuccess())
    }
}
