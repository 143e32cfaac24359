/*
 * Splits URI launching into building a nullable view Intent and starting it from an activity, as
 * two separate steps.
 */
package com.velnoren.sensi.smartintegrations.integrationacknowledgement

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager

interface UriLaunchHelperInterface {
    fun createUriIntent(
        activity: Activity,
        uri: String,
        packageManager: PackageManager
    ): Intent?

    fun launchUri(activity: Activity, intent: Intent)

}
