/*
 * Holds formatted battery voltage with status string and colour resources; defaults are the
 * good-status string, good_green and help hidden.
 */
package com.velnoren.sensi.settings.aboutthermostat

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.velnoren.sensi.R

data class BatteryStatus(
    val batteryVoltageFormatted: String,
    @StringRes val statusRes: Int = R.string.battery_voltage_good_status,
    @ColorRes val colorRes: Int = R.color.good_green,
    val showBatteryHelp: Boolean = false
)
