/*
 * At the end of the hide animation, this hides the demand response overlay and shows the settings
 * menu item that onCreateMenu hid.
 */
package com.velnoren.sensi.environmentalcontrols

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.velnoren.sensi.util.extensions.visible

class OverlayHideAnimationListener(
    private val fragment: EnvironmentalControlFragment
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.demandResponseOverlay?.visible(false)
        fragment.settingsMenuItem?.isVisible = true
    }
}
