/*
 * Wraps the static AnimationUtils loader in an instance method, so callers can hold it and
 * substitute another.
 */
package com.velnoren.sensi.util

import android.content.Context
import android.support.annotation.AnimRes
import android.view.animation.Animation
import android.view.animation.AnimationUtils

class AnimationUtilsWrapper {
    fun loadAnimation(context: Context?, @AnimRes id: Int): Animation {
        return AnimationUtils.loadAnimation(context, id)
    }
}
