/*
 * Fades a view's solid-colour background to a new colour over 500 ms, using an animator from
 * OfObjectWrapper.
 */
package com.velnoren.sensi.util

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.annotation.ColorInt

class ViewBackgroundAnimator(private var ofObjectWrapper: OfObjectWrapper = OfObjectWrapper()) {

    fun animateColorChange(@ColorInt color: Int, view: View) {
        val colorDrawable = view.background as? ColorDrawable
        // Animates only when the background is a ColorDrawable whose colour differs from the
        // target; other backgrounds or an equal colour leave the view untouched.
        colorDrawable?.color
            ?.let { if (it != color) colorDrawable else null }
            ?.color
            ?.let { startColor ->
                ofObjectWrapper
                    .ofObject(startColor, color)
                    .also { curAnim ->
                        curAnim.duration = 500L
                        curAnim.addUpdateListener { animation ->
                            view.setBackgroundColor(animation?.animatedValue as Int)
                        }
                        curAnim.start()
                    }
            }
    }

}
