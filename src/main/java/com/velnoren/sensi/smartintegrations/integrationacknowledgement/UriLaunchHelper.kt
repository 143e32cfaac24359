/*
 * Builds a view Intent for a URI only when some installed activity can handle it, and starts such
 * an Intent from an activity.
 */
package com.velnoren.sensi.smartintegrations.integrationacknowledgement

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

class UriLaunchHelper : UriLaunchHelperInterface {

    override fun createUriIntent(
        activity: Activity,
        uri: String,
        packageManager: PackageManager
    ): Intent? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

        // A null result lets callers skip launching, since startActivity would otherwise throw
        // ActivityNotFoundException.
        return if (intent.resolveActivity(packageManager) != null) {
            return intent
        } else {
            null
        }
    }

    override fun launchUri(activity: Activity, intent: Intent) {
        activity.startActivity(intent)
    }
}
