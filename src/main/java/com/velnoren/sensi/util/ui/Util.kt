/*
 * Fragment helpers: a rounded dp-to-pixel conversion, and a committed replace tagged with the
 * fragment's simple class name.
 */
package com.velnoren.sensi.util.ui

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Adding 0.5 before truncating rounds to the nearest pixel.
 */
fun Fragment.dpToPixels(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

fun FragmentManager.replace(@IdRes containerViewId: Int, fragment: Fragment) {
    this
        .beginTransaction()
        .replace(containerViewId, fragment, fragment.javaClass.getSimpleName())
        .commit()
}
