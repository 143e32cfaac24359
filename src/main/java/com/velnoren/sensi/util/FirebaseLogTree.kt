/*
 * Sends each Timber log call to Crashlytics as a breadcrumb line built from a one-letter priority,
 * an optional "/tag", a colon and the message, with any throwable's string appended after a space.
 */
package com.velnoren.sensi.util

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class FirebaseLogTree(private val crashlytics: FirebaseCrashlytics) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Unknown priorities give an empty prefix, so such a call with a null tag logs as ":
        // message".
        val priorityString = when (priority) {
            Log.ASSERT -> "A"
            Log.DEBUG -> "D"
            Log.ERROR -> "E"
            Log.INFO -> "I"
            Log.VERBOSE -> "V"
            Log.WARN -> "W"
            else -> ""
        }

        // For example, WARN with tag "Net" and message "down" becomes "W/Net: down".
        val messageBuilder = "$priorityString${tag?.let { "/$it" } ?: ""}: $message"

        crashlytics.log(
            if (t != null)
                "$messageBuilder $t"
            else
                messageBuilder
        )
    }
}
