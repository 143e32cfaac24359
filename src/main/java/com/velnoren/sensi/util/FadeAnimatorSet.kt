/*
 * Collects color fade animators and plays them together as one AnimatorSet. addAnimation queues a
 * ValueAnimator from the injected factory that reports each interpolated color to its callback.
 * startAnimations cancels any running set and starts a new one over every animator queued so far.
 * isRunning and cancelAnimation act on the most recently created set.
 */
package com.velnoren.sensi.util

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import androidx.annotation.ColorInt

class FadeAnimatorSet(
    private val valueAnimatorFactory: ValueAnimatorFactory = ValueAnimatorFactory(),
    private val animatorSetFactory: AnimatorSetFactory = AnimatorSetFactory()
) {

    private val animators = mutableListOf<ValueAnimator>()
    private var animatorSet: AnimatorSet? = null

    val isRunning: Boolean
        get() = animatorSet?.isRunning == true

    fun addAnimation(
        @ColorInt oldColor: Int,
        @ColorInt newColor: Int,
        durationMills: Long,
        onUpdate: (Int) -> (Unit)
    ) {
        // The animator reports animatedValue as Any, so it is cast back to the Int color here.
        val updateColor: (Any) -> Unit = {
            val color = it as Int
            onUpdate(color)
        }
        // No animation is needed when the color does not change
        val animator = if (oldColor != newColor) {
            valueAnimatorFactory.ofObject(oldColor, newColor).apply {
                duration = durationMills
                addUpdateListener { updateColor(it.animatedValue) }
            }
        } else {
            null
        }
        animator?.also {
            animators.add(it)
        }
    }

    fun cancelAnimation() {
        animatorSet?.cancel()
    }

    fun startAnimations() {
        // Cancelling first stops the previous set, so two sets do not drive the same callbacks at
        // once.
        cancelAnimation()
        if (animators.isNotEmpty()) {
            animatorSet = animatorSetFactory.create().apply {
                playTogether(*animators.toTypedArray())
                start()
            }
        }
    }
}
