/*
 * Contract for getting setpoint limits and a default cool and heat setpoint pair that fits inside
 * them.
 */
package com.velnoren.sensi.thermostat

interface SettingsAndCapabilities {

    fun getSetpointLimits(): SetpointLimitSetting

    fun getCoolHeatInsideOfLimits(): Pair<Int, Int>
}
