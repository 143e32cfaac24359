// Stand-in for Firebase Remote Config, which no registry serves: it talks to no server; values are the defaults that were set, fetches succeed with nothing new.
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase
import com.google.firebase.app

private val instances = HashMap<String, FirebaseRemoteConfig>()

/** One instance per Firebase app, made on first use; throws if the default app was not initialized. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() {
        val app = Firebase.app
        return synchronized(instances) {
            instances.getOrPut(app.name) { FirebaseRemoteConfig(app.applicationContext) }
        }
    }

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
