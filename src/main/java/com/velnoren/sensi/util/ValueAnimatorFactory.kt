/*
 * Builds a ValueAnimator that blends two ARGB color ints through ArgbEvaluator.
 */
package com.velnoren.sensi.util

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator

class ValueAnimatorFactory {
    fun ofObject(fromColor: Int, toColor: Int): ValueAnimator{
        return ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor)
    }
}
