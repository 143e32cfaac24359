/*
 * Maps each operating mode to an icon, a selection label and a mode name, so screens can show the
 * mode without their own switches.
 */
package com.velnoren.sensi.extensions

import androidx.annotation.StringRes
import com.velnoren.sensi.R
import com.velnoren.sensi.api.models.OperatingMode

/**
 * The when has no else, so a new OperatingMode value must be added here before this compiles; the
 * same holds for displayTextId.
 */
fun OperatingMode.displayIconId(): Int {
    return when (this) {
        OperatingMode.HEAT -> R.drawable.ic_heat_mode
        OperatingMode.COOL -> R.drawable.ic_cool_mode
        OperatingMode.AUTO -> R.drawable.ic_auto_mode
        OperatingMode.AUX -> R.drawable.ic_aux_heat_mode
        OperatingMode.OFF, OperatingMode.UNKNOWN -> R.drawable.ic_off_mode
    }
}

fun OperatingMode.displayTextId(): Int {
    return when (this) {
        OperatingMode.HEAT -> R.string.system_mode_selection_heat
        OperatingMode.COOL -> R.string.system_mode_selection_cool
        OperatingMode.AUTO -> R.string.system_mode_selection_auto
        OperatingMode.AUX -> R.string.system_mode_selection_aux
        OperatingMode.OFF, OperatingMode.UNKNOWN -> R.string.system_mode_selection_off
    }
}

/**
 * Unlike the other two mappings, UNKNOWN here yields the empty string instead of the off text.
 */
@StringRes
fun OperatingMode.getStringIdForMode(): Int {
    return when (this) {
        OperatingMode.HEAT -> R.string.heat_mode
        OperatingMode.COOL -> R.string.cool_mode
        OperatingMode.AUTO -> R.string.auto_mode
        OperatingMode.AUX -> R.string.aux_mode
        OperatingMode.OFF -> R.string.off_mode
        else -> R.string.empty
    }
}
