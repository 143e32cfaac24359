/*
 * Builds ARGB colour ValueAnimators through an instance that callers can substitute.
 */
package com.velnoren.sensi.util

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator

class OfObjectWrapper {
    fun ofObject(fromColor: Int, toColor: Int): ValueAnimator {
        return ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor)
    }
}
