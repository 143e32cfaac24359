package com.velnoren.sensi.settings

import android.content.res.Resources
import android.view.View
import com.velnoren.sensi.util.FadeAnimatorSet

/**
 * Helpers for the bars of NavPulseActivity.
 */
object ActivityUtils {
    /**
     * Cancels the fade that fadeAnimatorSet may be running and returns the fade set that later
     * colour fades of the action bar run on. The banner, the bottom navigation frame and the
     * resources are taken as NavPulseActivity passes them; the new set starts empty.
     */
    fun setActionBarFadeAnimator(
        banner: View?,
        bottomNavigation: View?,
        fadeAnimatorSet: FadeAnimatorSet?,
        resources: Resources
    ): FadeAnimatorSet {
        fadeAnimatorSet?.cancelAnimation()
        return FadeAnimatorSet()
    }
}
