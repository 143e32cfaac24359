// Stand-in for Firebase Remote Config, which no registry serves: it fetches its values from the cloud stand-in (GET remoteConfig at the app's cloud base URL); unfetched keys read the defaults that were set.
package com.google.firebase.remoteconfig

/** The settings handed to [FirebaseRemoteConfig.setConfigSettingsAsync]; made with [remoteConfigSettings]. */
class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        /** A fetch within this many seconds of the last one would reuse cached values (one hour unless set). */
        var minimumFetchIntervalInSeconds: Long = 3600L

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
