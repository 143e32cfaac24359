/*
 * Recording and analytics operations that wrappers can forward or gate.
 */
package com.velnoren.sensi.util.wrappers

import android.view.View

interface GlassboxInterface {
    fun start()
    fun logEvent(eventName: String, properties: Map<String, Any>)
    fun markViewAsSensitive(view: View)
    fun startScreenRecording(screenName: String)
}
