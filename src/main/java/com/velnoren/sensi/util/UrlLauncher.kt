/*
 * Opens a URI with an ACTION_VIEW intent from the given activity, logging the destination to
 * analytics first; a null activity does nothing, not even the event.
 */
package com.velnoren.sensi.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.common.IAnalyticsWrapper

class UrlLauncher(private val analyticsWrapper: IAnalyticsWrapper) {
    fun launchURL(destination: Uri, activity: Activity?) {
        activity?.let {
            analyticsWrapper.addEvent("UrlLauncherLaunchURL", mapOf("destination" to destination.toString()))
            it.startActivity(Intent(Intent.ACTION_VIEW, destination))
        }
    }
}
