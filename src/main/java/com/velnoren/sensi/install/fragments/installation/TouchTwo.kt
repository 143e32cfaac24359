/*
 * The TouchTwo thermostat product, mapped to SensiType.TOUCH_TWO with its image and label.
 */
package com.velnoren.sensi.install.fragments.installation

import com.velnoren.sensi.R
import com.velnoren.shared.wirepicker.configuration.SensiType

object TouchTwo: ThermostatType(SensiType.TOUCH_TWO, R.drawable.touch_two_thermostat, R.string.touch_two_smart_thermostat)
