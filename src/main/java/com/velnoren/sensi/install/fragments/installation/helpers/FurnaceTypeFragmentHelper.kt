/*
 * Maps the thermostat type to the string resource holding the furnace-type help link, looked up
 * once at construction.
 */
package com.velnoren.sensi.install.fragments.installation.helpers

import androidx.annotation.StringRes
import com.velnoren.sensi.R
import com.velnoren.shared.wirepicker.configuration.SensiType

class FurnaceTypeFragmentHelper(sensiType: SensiType?) {
    @StringRes
    val urlId = when (sensiType) {
        SensiType.LITE -> R.string.select_furnace_type_help_url_lite
        SensiType.COLOR_TOUCH -> R.string.select_furnace_type_help_url_color_touch
        SensiType.TOUCH_TWO -> R.string.select_furnace_type_help_url_touch_two
        // There is no else branch, so a new SensiType value must join one of these arms before
        // this compiles.
        SensiType.LEGACY, SensiType.SENSI_PLUS, SensiType.EVO, null -> R.string.select_furnace_type_help_url
    }
}
