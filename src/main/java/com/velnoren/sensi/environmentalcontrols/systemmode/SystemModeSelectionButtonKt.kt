/*
 * Filters an array of buttons to those whose check returns exactly true; null and false are
 * dropped, and order is kept.
 */
@file:JvmName("SystemModeSelectionButtonKt")

package com.velnoren.sensi.environmentalcontrols.systemmode

import com.velnoren.sensi.thermostat.CapabilitiesModel

fun <T : ISelectionButton<*>> Array<T>.enabledButtons(capabilities: CapabilitiesModel): List<T> {
    return this.filter { it.isEnabled(capabilities) == true }
}
