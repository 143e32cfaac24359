/*
 * Maps each operating mode to the string and drawable resources shown for it. Both are exhaustive
 * whens, so adding a mode needs a branch in each.
 */
package com.velnoren.sensi.environmentalcontrols.systemmode

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.velnoren.sensi.R
import com.velnoren.sensi.api.OperatingMode

@StringRes
fun OperatingMode.displayTextId() = when (this) {
    // UNKNOWN is displayed the same as off.
    OperatingMode.OFF, OperatingMode.UNKNOWN -> R.string.system_mode_display_off
    OperatingMode.AUX -> R.string.system_mode_display_aux
    OperatingMode.HEAT -> R.string.system_mode_display_heat
    OperatingMode.COOL -> R.string.system_mode_display_cool
    OperatingMode.AUTO -> R.string.system_mode_display_auto
}

@DrawableRes
fun OperatingMode.displayIconId() = when (this) {
    OperatingMode.OFF, OperatingMode.UNKNOWN -> R.drawable.icon_ec_off_mode
    // AUX keeps its own label but reuses the heat icon.
    OperatingMode.AUX, OperatingMode.HEAT -> R.drawable.icon_ec_heat_mode
    OperatingMode.COOL -> R.drawable.icon_ec_cool_mode
    OperatingMode.AUTO -> R.drawable.icon_ec_auto_mode
}
