/*
 * Exposes AnimationUtils.loadAnimation as an instance method, passing the context and animation
 * resource id through unchanged and returning its Animation.
 */
package com.velnoren.sensi.util.wrappers

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes

class AnimationUtilsWrapper {

    fun loadAnimation(
        context: Context?,
        @AnimRes id: Int,
    ): Animation =
        AnimationUtils.loadAnimation(
            context,
            id,
        )
}
