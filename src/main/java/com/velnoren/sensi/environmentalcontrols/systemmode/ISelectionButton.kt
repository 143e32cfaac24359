/*
 * A selectable option with label and icon resource ids, a payload, and a capability check.
 */
package com.velnoren.sensi.environmentalcontrols.systemmode

import com.velnoren.sensi.thermostat.CapabilitiesModel

interface ISelectionButton<T> {
    val buttonLabel: Int
    val drawable: Int
    val item: T
    val isEnabled: (CapabilitiesModel) -> Boolean?
}
