/*
 * Dependency contract that exposes the wire picker model and the thermostat object to install-path
 * navigation.
 */
package com.velnoren.emersonthermostat.modules

import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.shared.wirepicker.WirePickerModel

interface InstallPathNavigationModule {
    val wirePickerModel: WirePickerModel
    val emersonThermostat: EmersonThermostat
}
