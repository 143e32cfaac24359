package com.velnoren.sensi.util.ui

import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

fun FragmentManager.addAndCommit(@IdRes containerViewId: Int, fragment: Fragment) {
    val transaction = beginTransaction()
    transaction.add(containerViewId, fragment)
    // commit() runs asynchronously and throws if the host state was already saved.
    transaction.commit()
}
