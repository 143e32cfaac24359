package com.velnoren.sensi.thermostat

// Contains the setpoint limits that the thermostat supports
// as well as the minimum dead band value between the heat and cool setpoint.
data class SetpointLimitSetting(
    val minHeatSetpointCap: Int,
    val maxHeatSetpointSetting: Int,
    val maxCoolSetpointCap: Int,
    val minCoolSetpointSetting: Int,
    val deadBand: Int = 2
)
