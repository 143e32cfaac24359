/*
 * Device and app details for the feedback screen; defaults come from Build and app resources at
 * construction.
 */
package com.velnoren.sensi.feedback

import android.os.Build
import androidx.annotation.StringRes
import com.velnoren.sensi.R

data class Ready(
    @StringRes
    var appName: Int = R.string.app_name,
    var appVersion: String = "9.7.1",
    var androidVersion: String = Build.VERSION.RELEASE,
    var deviceValue: String = Build.MODEL
): FeedbackActivityState()
