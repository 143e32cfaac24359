// Stand-in for Firebase Remote Config, which no registry serves: it talks to no server; values are the defaults that were set, fetches succeed with nothing new.
package com.google.firebase.remoteconfig

/** The settings handed to [FirebaseRemoteConfig.setConfigSettingsAsync]; made with [remoteConfigSettings]. */
class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        /** A fetch within this many seconds of the last one would reuse cached values (one hour unless set). */
        var minimumFetchIntervalInSeconds: Long = 3600L

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
