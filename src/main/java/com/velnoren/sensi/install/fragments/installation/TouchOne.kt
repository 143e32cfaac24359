/*
 * The TouchOne thermostat product, mapped to SensiType.COLOR_TOUCH with its image and label.
 */
package com.velnoren.sensi.install.fragments.installation

import com.velnoren.sensi.R
import com.velnoren.shared.wirepicker.configuration.SensiType

object TouchOne: ThermostatType(SensiType.COLOR_TOUCH, R.drawable.touch_one_thermostat, R.string.touch_one_smart_thermostat)
