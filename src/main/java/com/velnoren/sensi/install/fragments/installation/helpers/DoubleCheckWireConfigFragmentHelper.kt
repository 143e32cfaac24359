/*
 * Picks the drawable resources for the one-wire and two-wire options of a jumper-wire check, keyed
 * by thermostat type. Both properties are resolved once, when the helper is built. Because LITE
 * calls error(), constructing the helper for LITE throws IllegalStateException, so callers must
 * not build it for that type.
 */
package com.velnoren.sensi.install.fragments.installation.helpers

import androidx.annotation.DrawableRes
import com.velnoren.sensi.R
import com.velnoren.shared.wirepicker.configuration.SensiType

class DoubleCheckWireConfigFragmentHelper(sensiType: SensiType?) {
    @DrawableRes
    val oneWireDrawableId = when (sensiType) {
        SensiType.LITE -> error(
            "DoubleCheckWireConfigFragmentHelper: Sensi Lite doesn't have a jumper wire.")
        SensiType.COLOR_TOUCH -> R.drawable.color_touch_rc_or_rh
        SensiType.TOUCH_TWO -> R.drawable.touch_two_rc_or_rh
        // Null shares the generic images with the listed types.
        SensiType.LEGACY, SensiType.SENSI_PLUS, SensiType.EVO, null -> R.drawable.icon_rc_or_rh
    }

    @DrawableRes
    val twoWireDrawableId = when (sensiType) {
        SensiType.LITE -> error(
            "DoubleCheckWireConfigFragmentHelper: Sensi Lite doesn't have a jumper wire.")
        SensiType.COLOR_TOUCH -> R.drawable.color_touch_rc_and_rh
        SensiType.TOUCH_TWO -> R.drawable.touch_two_rc_and_rh
        SensiType.LEGACY, SensiType.SENSI_PLUS, SensiType.EVO, null -> R.drawable.icon_rc_and_rh
    }
}
