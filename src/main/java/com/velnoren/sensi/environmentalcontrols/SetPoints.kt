/*
 * Holds heat and cool setpoint text plus up and down selector values.
 */
package com.velnoren.sensi.environmentalcontrols

data class SetPoints(
    val heatSetpoint: String?,
    val coolSetpoint: String?,
    val upSelector: Int,
    val downSelector: Int
)
