package com.velnoren.sensi.util.wrappers

import android.os.Bundle
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

interface IFirebaseAnalytics {
    /** Set the user ID for analytics **/
    fun setUserId(userId: String)

    fun logEvent(eventName: String, properties: Bundle)

    fun recordNonfatal(throwable: Throwable)

    /**
     * Sets a user property for analytics.
     */
    fun setUserProperty(key: String, value: String)

    /**
     * Null when remote config is unavailable, and every caller must handle that case.
     */
    val remoteConfig: FirebaseRemoteConfig?
    fun onCacheResetFailure(exception: Exception)
    /**
     * Reported from the reset and fetch steps of remote config setup.
     */
    fun onRemoteConfigFailure(exception: Exception)
    fun onRemoteConfigSuccess()
}
