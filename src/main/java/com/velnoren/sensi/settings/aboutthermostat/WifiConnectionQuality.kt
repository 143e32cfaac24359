/*
 * Pairs a Wi-Fi quality text with a status string resource and a color resource for display.
 */
package com.velnoren.sensi.settings.aboutthermostat

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.velnoren.sensi.R

/**
 * Unless given, status and color default to the good-status string and green, so callers pass both
 * for other states.
 */
@StabilityInferred(parameters = 1)
data class WifiConnectionQuality(
    val wifiConnectionQuality: String,
    @StringRes val statusRes: Int = R.string.battery_voltage_good_status,
    @ColorRes val colorRes: Int = R.color.good_green
)
