/*
 * Supplies the install-new-base help link, illustration and instruction text for a thermostat
 * type, each computed once when the helper is built. The link and image follow the same per-type
 * split, while the instruction text differs only for COLOR_TOUCH.
 */
package com.velnoren.sensi.install.fragments.installation.helpers

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velnoren.sensi.R
import com.velnoren.shared.wirepicker.configuration.SensiType

class InstallNewBaseFragmentHelper(sensiType: SensiType?) {
    @StringRes
    val urlId = when (sensiType) {
        SensiType.LITE -> R.string.install_new_base_url_lite
        SensiType.COLOR_TOUCH -> R.string.install_new_base_url_color_touch
        SensiType.TOUCH_TWO -> R.string.install_new_base_url_touch_two
        SensiType.LEGACY, SensiType.SENSI_PLUS, SensiType.EVO, null -> R.string.install_new_base_url
    }

    @DrawableRes
    val imageId = when (sensiType) {
        SensiType.LITE -> R.drawable.lite_install_new_base
        SensiType.COLOR_TOUCH -> R.drawable.color_touch_install_new_base
        SensiType.TOUCH_TWO -> R.drawable.touch_two_install_new_base
        SensiType.LEGACY, SensiType.SENSI_PLUS, SensiType.EVO, null -> R.drawable.install_new_base
    }

    @StringRes
    val instructionTextId = when (sensiType) {
        // Every type except COLOR_TOUCH, and null, shares the default explanation. Since there is
        // no else, a new SensiType value must be added to one of these arms.
        SensiType.LITE, SensiType.TOUCH_TWO, SensiType.LEGACY, SensiType.SENSI_PLUS, SensiType.EVO, null -> R.string.install_new_base_explanation
        SensiType.COLOR_TOUCH -> R.string.install_new_base_explanation_color_touch
    }
}
