package com.velnoren.sensi.util

import android.animation.AnimatorSet

/**
 * A simple factory class for returning a new animator set.
 */
class AnimatorSetFactory {
    /**
     * Returns a new AnimatorSet on every call, so sets are never shared.
     */
    fun create() = AnimatorSet()
}
