/*
 * Describes a selectable button: its resources, its capability check and the value it selects.
 */
package com.velnoren.sensi.environmentalcontrols

import com.velnoren.sensi.thermostat.ICapabilitiesModel

interface ISelectionButton<T> {
    val drawable: Int
    val buttonLabel: Int
    val isEnabled: ICapabilitiesModel?.() -> Boolean?
    val item: T
}
