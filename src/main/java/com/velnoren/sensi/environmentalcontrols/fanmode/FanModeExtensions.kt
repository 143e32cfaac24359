/*
 * Maps each fan mode to the drawable and string used to show it. UNKNOWN displays as ON in both,
 * and SMART has its own text but reuses the ON icon.
 */
package com.velnoren.sensi.environmentalcontrols.fanmode

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velnoren.sensi.R
import com.velnoren.sensi.api.models.FanMode

@DrawableRes
fun FanMode.displayIconId(): Int =
    when (this) {
        FanMode.AUTO -> R.drawable.ic_fan_auto
        FanMode.ON -> R.drawable.ic_fan_on
        FanMode.UNKNOWN -> R.drawable.ic_fan_on
        FanMode.SMART -> R.drawable.ic_fan_on
    }

@StringRes
fun FanMode.displayTextId(): Int =
    when (this) {
        FanMode.AUTO -> R.string.fan_mode_display_auto
        FanMode.ON -> R.string.fan_mode_display_on
        FanMode.UNKNOWN -> R.string.fan_mode_display_on
        FanMode.SMART -> R.string.fan_mode_display_smart
    }
