/*
 * Holds which system modes a thermostat supports, as three flags; toString lists each flag by
 * name.
 */
package com.velnoren.sensi.scheduling_v2.viewmodels

data class SystemModeCapabilities(
    val isHeatCapable: Boolean,
    val isCoolCapable: Boolean,
    val isAutoCapable: Boolean,
) {
    override fun toString(): String {
        return "SystemModeCapabilities(isHeatCapable=$isHeatCapable, isCoolCapable=$isCoolCapable, isAutoCapable=$isAutoCapable)"
    }
}
