/*
 * Builds a RapidIncreaseButton around an ImageButton, creating a new TimerManager on each call
 * unless the caller passes one in.
 */
package com.velnoren.sensi.environmentalcontrols

import android.widget.ImageButton
import com.velnoren.sensi.util.TimerManager

class RapidIncreaseFactory {
    fun create(imageButton: ImageButton, timerManager: TimerManager = TimerManager()): RapidIncreaseButton =
        RapidIncreaseButton(imageButton, timerManager)
}
