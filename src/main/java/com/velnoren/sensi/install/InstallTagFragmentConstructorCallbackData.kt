/*
 * Carries the thermostat and wire picker model that InstallTag fragment factories receive.
 */
package com.velnoren.sensi.install

import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.shared.wirepicker.WirePickerModel

data class InstallTagFragmentConstructorCallbackData(val emersonThermostat: EmersonThermostat, val wirePickerModel: WirePickerModel)
