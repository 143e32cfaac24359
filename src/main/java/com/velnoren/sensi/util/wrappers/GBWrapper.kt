/*
 * Forwards each GlassboxInterface call straight to the static Glassbox SDK, using the supplied
 * Context only when recording starts.
 */
package com.velnoren.sensi.util.wrappers

import android.content.Context
import android.view.View

import com.clarisite.mobile.Glassbox
import com.clarisite.mobile.exceptions.GlassboxRecordingException

import timber.log.Timber

class GBWrapper(private val context: Context) : GlassboxInterface {
    override fun start() {
        try {
            Timber.d("Starting Glassbox...")
            // Only start catches GlassboxRecordingException, and it logs the error so that a
            // failed start does not reach the caller. The other three methods catch nothing.
            Glassbox.start(context)
        } catch (e: GlassboxRecordingException) {
            Timber.e(e, "Glassbox failure" )
        }
    }

    override fun logEvent(eventName: String, properties: Map<String, Any>) {
        Glassbox.reportCustomEvent(eventName, properties);
    }

    override fun markViewAsSensitive(view: View) {
        Glassbox.setViewAsSensitive(view)
    }

    override fun startScreenRecording(screenName: String) {
        Glassbox.startScreen(screenName)
    }
}
