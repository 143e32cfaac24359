/*
 * Forwards analytics calls to the Appsee library, logging each call at debug level first. The
 * wrapper holds no state of its own; events, user id, sensitive views and sessions all live inside
 * Appsee.
 */
package com.velnoren.sensi.util

import android.util.Log
import android.view.View
import com.appsee.Appsee

class AppseeWrapper {
    /**
     * The fully qualified class name, used as the Logcat tag for every message below.
     */
    private val tag = AppseeWrapper::class.java.name

    fun addEvent(eventName: String) {
        Log.d(tag, "Firing Appsee Event: $eventName")
        Appsee.addEvent(eventName)
    }

    fun addEvent(eventName: String, properties: Map<String, Any>) {
        Log.d(tag, "Firing Appsee Event: $eventName with properties: $properties")
        Appsee.addEvent(eventName, properties)
    }

    fun setUserId(userId: String) {
        Log.d(tag, "Setting Appsee User ID: $userId")
        Appsee.setUserId(userId)
    }

    fun start(apiKey: String) {
        Log.d(tag, "Starting Appsee...")
        Appsee.start(apiKey)
        // Also switches on Appsee's own Logcat debug output on every start.
        Appsee.setDebugToLogcat(true)
    }

    fun forceNewSession() {
        Log.d(tag, "Forcing New Appsee Session...")
        Appsee.forceNewSession()
    }

    fun unmarkViewAsSensitive(view: View) {
        Log.d(tag, "Marking Screen as Not Sensitive...")
        Appsee.unmarkViewAsSensitive(view)
    }

    fun markViewAsSensitive(view: View) {
        Log.d(tag, "Marking View as Sensitive...")
        Appsee.markViewAsSensitive(view)
    }
}
