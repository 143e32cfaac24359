/*
 * Extension helpers for views, fragments and activities. They set visibility and the enabled
 * state, read an ICD id from fragment arguments before acting on it, hide the soft keyboard, and
 * check the current navigation destination.
 */
package com.velnoren.sensi.util.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.common.then
import com.velnoren.sensi.R
import com.velnoren.sensi.environmentalcontrols.ECFragmentModel
import com.velnoren.sensi.util.EXTRAS_EC_FRAGMENT_MODEL
import com.velnoren.sensi.util.ICDID_KEY

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible(isVisible: Boolean = true) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Unlike visible, this keeps the view's layout space when hiding it. It returns the flag so the
 * call can sit inside a condition.
 */
fun View.visibleWithSpace(isVisible: Boolean = true): Boolean {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    return isVisible
}

fun View.enableWithAlpha(isEnabled: Boolean) {
    this.isEnabled = isEnabled
    alpha = isEnabled then 1.0f ?: 0.5f
}

/**
 * Returns true only when an id was found and the callback ran. The plain ICDID_KEY string is
 * checked before the parcelable model. Missing arguments, a missing key or a null value all give
 * false without calling the callback.
 */
fun Fragment.requiresIcdId(actionsToPerformWith: (String) -> Unit): Boolean {
    return arguments?.run {
        when {
            containsKey(ICDID_KEY) -> {
                getString(ICDID_KEY)?.apply { actionsToPerformWith(this) }?.let { true } ?: false
            }
            containsKey(EXTRAS_EC_FRAGMENT_MODEL) -> {
                getParcelable<ECFragmentModel>(EXTRAS_EC_FRAGMENT_MODEL)?.apply {
                    actionsToPerformWith(this.icd_id)
                }?.let { true } ?: false
            }
            else -> {
                false
            }
        }
    } ?: false
}

fun Activity.dismissKeyboard() {
    currentFocus?.apply {
        windowToken?.let { (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it, 0) }
    }
}

fun Fragment.dismissKeyboard() {
    activity?.let { context ->
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}

/**
 * Does not navigate by itself. It returns this controller only when the current destination
 * matches originId and null otherwise, so callers can chain a navigation call through a safe call.
 */
fun NavController.navigateSafely(@IdRes originId: Int): NavController? {
    return if (currentDestination?.id == originId) {
        this
    } else {
        null
    }
}

fun Activity.exitRightEnterLeft() {
    overridePendingTransition(R.anim.enter_from_right, R.anim.leave_left)
}
