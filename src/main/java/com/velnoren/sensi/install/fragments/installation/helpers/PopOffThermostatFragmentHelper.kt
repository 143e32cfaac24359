/*
 * Selects the pop-off-thermostat illustration for a thermostat type once at construction. LITE,
 * COLOR_TOUCH and TOUCH_TWO get their own image, and the rest, including null, share the generic
 * one.
 */
package com.velnoren.sensi.install.fragments.installation.helpers

import androidx.annotation.DrawableRes
import com.velnoren.sensi.R
import com.velnoren.shared.wirepicker.configuration.SensiType

class PopOffThermostatFragmentHelper(sensiType: SensiType?) {
    @DrawableRes
    val drawableId = when (sensiType) {
        SensiType.LITE -> R.drawable.pop_off_thermostat_lite
        SensiType.COLOR_TOUCH -> R.drawable.pop_off_thermostat_color_touch
        SensiType.TOUCH_TWO -> R.drawable.pop_off_thermostat_touch_two
        SensiType.LEGACY, SensiType.SENSI_PLUS, SensiType.EVO, null -> R.drawable.pop_off_thermostat
    }
}
