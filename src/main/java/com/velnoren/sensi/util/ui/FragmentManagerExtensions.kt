/*
 * Adds a fragment to a container view in one transaction, then commits it; commit schedules the
 * change rather than applying it at once.
 */
package com.velnoren.sensi.util.ui

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.addAndCommit(@IdRes containerViewId: Int, fragment: Fragment) {
    val transaction = beginTransaction()
    transaction.add(containerViewId, fragment)
    transaction.commit()
}
