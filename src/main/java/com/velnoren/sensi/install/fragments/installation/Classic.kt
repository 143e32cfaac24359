/*
 * Declares the classic thermostat type, mapped to SensiType.LEGACY, with its own image and name.
 */
package com.velnoren.sensi.install.fragments.installation

import com.velnoren.sensi.R
import com.velnoren.shared.wirepicker.configuration.SensiType

object Classic: ThermostatType(SensiType.LEGACY, R.drawable.classic_thermostat, R.string.classic_smart_thermostat)
