/*
 * Builds a FormattedEmail for a fixed support recipient from a SendEmail state. The subject
 * prefixes the topic, and the body appends device, Android version, app and app version lines
 * after the user's message, each headed by a localized resource string. Attachments pass through
 * unchanged.
 */
package com.velnoren.sensi.util

import android.content.Context
import com.velnoren.sensi.R
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.feedback.SendEmail

internal class EmailFormatter(private val context: Context = SensiApplication.applicationInstance) {
    companion object {
        const val RECIPIENT = "support@company.example"
    }

    fun format(state: SendEmail): FormattedEmail {
        val subject: String = "Sensi: ${state.topic}"
        val message: String = state.message
        val deviceHeader = context.getString(R.string.device)
        val deviceValue = state.deviceValue
        val androidVersionHeader = context.getString(R.string.android_version)
        val androidVersionValue = state.androidVersionValue
        val appHeader = context.getString(R.string.app)
        // appValue is a string resource id, resolved through the context like the headers.
        val appValue = context.getString(state.appValue)
        val appVersionHeader = context.getString(R.string.app_version)
        val appVersionValue = state.appVersionValue
        // The raw string is not trimmed, so its leading newline and indentation appear in the body
        // as written.
        val messageWithDeviceInfo: String =
            "$message\n\n" +
                    """
        $deviceHeader: $deviceValue
        $androidVersionHeader: $androidVersionValue
        $appHeader $appValue
        $appVersionHeader $appVersionValue"""
        val fileAttachments: List<String> = state.attachments
        return FormattedEmail(RECIPIENT, subject, messageWithDeviceInfo, fileAttachments)
    }
}
