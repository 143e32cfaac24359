/*
 * Chooses the subtitle, image and tip resource ids for the attach-cover step from an optional
 * SensiType, and sets all three in init. Each when branch must assign every val, so a new
 * SensiType value needs a branch that sets all three.
 */
package com.velnoren.sensi.install.fragments.installation.helpers

import com.velnoren.sensi.R
import com.velnoren.shared.wirepicker.configuration.SensiType
import com.velnoren.shared.wirepicker.configuration.SensiType.*

class AttachCoverFragmentHelper(sensiType: SensiType?) {
    val subtitleId: Int
    val imageId: Int
    val instructionsId: Int

    init {
        when (sensiType) {
            null, LEGACY, SENSI_PLUS, EVO -> {
                subtitleId = R.string.install_battery_attach_cover
                imageId = R.drawable.attach_cover
                instructionsId = R.string.install_battery_attach_cover_tip
            }
            COLOR_TOUCH -> {
                subtitleId = R.string.install_battery_attach_cover_color_touch
                imageId = R.drawable.color_touch_attach_cover
                instructionsId = R.string.install_battery_attach_cover_tip_color_touch
            }
            TOUCH_TWO -> {
                subtitleId = R.string.install_battery_attach_cover_touch_two
                imageId = R.drawable.touch_two_attach_cover
                instructionsId = R.string.install_battery_attach_cover_tip_touch_two
            }
            // Lite gets its own subtitle and image but reuses the generic tip string of the null,
            // LEGACY, SENSI_PLUS and EVO group.
            LITE -> {
                subtitleId = R.string.install_battery_attach_cover_lite
                imageId = R.drawable.lite_attach_cover
                instructionsId = R.string.install_battery_attach_cover_tip
            }
        }

    }
}
