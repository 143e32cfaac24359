/*
 * Pairs an enabled flag with a dehumidification percentage.
 */
package com.velnoren.sensi.thermostat

data class DehumidificationData(
        val enabled: Boolean,
        val percent: Int
)
