/*
 * Picks the jumper-cutting image and explanation text resource ids from an optional SensiType and
 * assigns both once in init; each branch sets the pair for its type.
 */
package com.velnoren.sensi.install.fragments.installation.helpers

import com.velnoren.sensi.R
import com.velnoren.shared.wirepicker.configuration.SensiType
import com.velnoren.shared.wirepicker.configuration.SensiType.*
import unnamed.unsupportedWith

class CutJumperFragmentHelper(sensiType: SensiType?) {
    val drawableId: Int
    val textId: Int

    init {
        when (sensiType) {
            null, SENSI_PLUS, LEGACY, EVO -> {
                drawableId = R.drawable.clip_rcrh
                textId = R.string.install_cut_jumper_explanation
            }
            TOUCH_TWO -> {
                drawableId = R.drawable.clip_jumper_touch_two
                textId = R.string.install_cut_jumper_explanation_touchTwo
            }
            // Lite assigns neither val, so this call cannot return normally here, and building the
            // helper for a Lite type never yields an instance.
            LITE -> unsupportedWith("CutJumperFragmentHelper: Sensi Lite does not have a jumper wire.")
            COLOR_TOUCH -> {
                drawableId = R.drawable.clip_jumper_color_touch
                textId = R.string.install_cut_jumper_explanation_colorTouch
            }
        }
    }
}
