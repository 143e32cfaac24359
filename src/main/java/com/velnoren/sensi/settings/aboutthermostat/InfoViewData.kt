/*
 * Holds the thermostat details for the about screen as one immutable value and subtype of
 * AboutViewData.
 */
package com.velnoren.sensi.settings.aboutthermostat

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Configurations are string resource ids, stages stay text, and batteryStatus may be null.
 */
@StabilityInferred(parameters = 1)
data class InfoViewData(
    val macAddress: String,
    val firmwareVersion: String,
    val model: String,
    val batteryStatus: BatteryStatus?,
    @StringRes val indoorConfiguration: Int,
    val indoorStages: String,
    @StringRes val outdoorConfiguration: Int,
    val outdoorStages: String,
    val wifiConnectionQuality: WifiConnectionQuality
) : AboutViewData()
