/*
 * Chooses the gather-tools help link and illustration for a thermostat type, each resolved once at
 * construction from the same value. The two lookups use matching arms, so a type gets either its
 * own link and image or both generic ones.
 */
package com.velnoren.sensi.install.fragments.installation.helpers

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velnoren.sensi.R
import com.velnoren.shared.wirepicker.configuration.SensiType

class GatherToolsFragmentHelper(sensiType: SensiType?) {
    @StringRes
    val urlId = when (sensiType) {
        SensiType.LITE -> R.string.gather_tools_url_lite
        SensiType.COLOR_TOUCH -> R.string.gather_tools_url_color_touch
        SensiType.TOUCH_TWO -> R.string.gather_tools_url_touch_two
        // Null is accepted and gets the generic link, so this lookup cannot fail.
        SensiType.LEGACY, SensiType.SENSI_PLUS, SensiType.EVO, null -> R.string.gather_tools_url
    }

    @DrawableRes
    val drawableId = when (sensiType) {
        SensiType.LITE -> R.drawable.lite_gather_tools
        SensiType.COLOR_TOUCH -> R.drawable.color_touch_gather_tools
        SensiType.TOUCH_TWO -> R.drawable.touch_two_gather_tools
        SensiType.LEGACY, SensiType.SENSI_PLUS, SensiType.EVO, null -> R.drawable.gather_tools
    }
}
