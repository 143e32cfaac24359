/*
 * Defines the Lite thermostat type, pairing SensiType.LITE with its image and name strings.
 */
package com.velnoren.sensi.install.fragments.installation

import com.velnoren.sensi.R
import com.velnoren.shared.wirepicker.configuration.SensiType

object Lite : ThermostatType(
    SensiType.LITE,
    R.drawable.lite_thermostat,
    R.string.lite_smart_thermostat
)
