// Stand-in for Firebase Remote Config, which no registry serves: it fetches its values from the cloud stand-in (GET remoteConfig at the app's cloud base URL); unfetched keys read the defaults that were set.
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
