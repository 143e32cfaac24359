@file:JvmName("SystemModeSelectionButtonKt")

package com.velnoren.sensi.environmentalcontrols

import com.velnoren.sensi.thermostat.ICapabilitiesModel

// Buttons whose capability flag is set; a missing flag counts as disabled.
fun <T : ISelectionButton<*>> Array<T>.enabledButtons(capabilities: ICapabilitiesModel): List<T> {
    // filter keeps the array's order and returns a new list, which may be empty.
    return this.filter { it.isEnabled.invoke(capabilities) ?: false }
}
