package com.velnoren.sensi.util

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/* Launches the given URL in an Android Custom Tab */
class InAppBrowserLauncher() {
    /**
     * A default-styled Custom Tabs intent is built again on every call.
     */
    fun launchURL(context: Context, destinationUri: Uri) {
        CustomTabsIntent
            .Builder()
            .build()
            .launchUrl(context, destinationUri)
    }
}
