/*
 * Holds one feedback email as a FeedbackActivityState: topic, message, attachments and label/value
 * pairs for device, Android version and app.
 */
package com.velnoren.sensi.feedback

import android.os.Build
import androidx.annotation.StringRes
import com.velnoren.sensi.R

/**
 * Defaults are read each time an instance is built; attachments is the only var field.
 */
data class SendEmail(
    val topic: String,
    val message: String,
    var attachments: List<String>,
    @StringRes val device: Int = R.string.device,
    val deviceValue: String = Build.MODEL,
    @StringRes val androidVersion: Int = R.string.android_version,
    val androidVersionValue: String = Build.VERSION.RELEASE,
    @StringRes val app: Int = R.string.app,
    @StringRes val appValue: Int = R.string.app_name,
    @StringRes val appVersion: Int = R.string.app_version,
    val appVersionValue: String = "9.7.1"
): FeedbackActivityState()
