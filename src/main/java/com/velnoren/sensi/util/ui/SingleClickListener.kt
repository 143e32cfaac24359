/*
 * Wraps a click callback so that further clicks inside the double-tap timeout are dropped. Only a
 * click that is accepted starts a new window.
 */
package com.velnoren.sensi.util.ui

import android.view.View
import android.view.ViewConfiguration
import com.velnoren.emersonthermostat.utils.CurrentTimeProvider
import com.velnoren.emersonthermostat.utils.TimeProvider

class SingleClickListener(private val timeProvider: TimeProvider = CurrentTimeProvider(),
                          private val delta: Long = ViewConfiguration.getDoubleTapTimeout().toLong(),
                          private val click: (View) -> Unit) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        // Zero means no click has been accepted yet. With delta 300, clicks at 1000 and 1200 fire
        // once, and a click at 1301 fires again.
        if (lastClickTime == 0L || timeProvider.currentTime - lastClickTime > delta) {
            lastClickTime = timeProvider.currentTime
            click(v)
        }
    }
}
