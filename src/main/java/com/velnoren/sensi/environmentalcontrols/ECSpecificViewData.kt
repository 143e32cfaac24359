/*
 * Immutable holder of a thermostat's on-screen status values; as a data class, two instances are
 * equal exactly when every field matches.
 */
package com.velnoren.sensi.environmentalcontrols

import androidx.annotation.ColorRes
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class ECSpecificViewData(
    val connectionStatus: Boolean,
    val mainTemp: String?,
    val humidity: Int?,
    val keypadLockout: Boolean,
    @ColorRes val backgroundColor: Int,
    val isVoltageLow: Boolean,
    val isWifiSignalLow: Boolean,
    val cWireWarning: CWireWarning?,
    val showOutdoorSensor: Boolean
)
