package com.velnoren.sensi.settings

import androidx.annotation.ColorInt
import com.velnoren.sensi.util.FadeAnimatorSet

data class ToolbarBackground(@ColorInt val newColor: Int, val fadeAnimator: FadeAnimatorSet) {
    // Equality and hashing only look at the colour; the animator is ignored.
    override fun equals(other: Any?): Boolean =
        this === other || (other is ToolbarBackground && other.newColor == newColor)

    /**
     * Hash matches equals by using only the colour, so the animator never affects hashing.
     */
    override fun hashCode(): Int = newColor
}
