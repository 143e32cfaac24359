/*
 * Maps the thermostat type to the remove-jumper-wire help link, resolved once at construction.
 */
package com.velnoren.sensi.install.fragments.installation.helpers

import androidx.annotation.StringRes
import com.velnoren.sensi.R
import com.velnoren.shared.wirepicker.configuration.SensiType

class RemoveJumperWireFragmentHelper(sensiType: SensiType?) {

    @StringRes
    val urlId = when (sensiType) {
        SensiType.LITE -> R.string.remove_jumper_wire_url_lite
        SensiType.COLOR_TOUCH -> R.string.remove_jumper_wire_url_color_touch
        SensiType.TOUCH_TWO -> R.string.remove_jumper_wire_url_touch_two
        // Unlike the double-check helper, LITE gets its own link here rather than failing.
        SensiType.LEGACY, SensiType.SENSI_PLUS, SensiType.EVO, null -> R.string.remove_jumper_wire_url
    }
}
