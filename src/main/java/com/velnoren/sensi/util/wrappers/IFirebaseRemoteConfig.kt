/*
 * Declares the lookup of the unsupported-app warning and the remote config key that holds it.
 */
package com.velnoren.sensi.util.wrappers

interface IFirebaseRemoteConfig {

    companion object {
        const val UNSUPPORTED_APP_WARNING = "unsupported_app_warning"
    }
    fun getAppUnsupportedWarning(): AppUnsupportedWarning?
}
