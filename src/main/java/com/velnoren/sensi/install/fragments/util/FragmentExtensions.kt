/*
 * Builds a new argument Bundle with the lambda and returns the same fragment for chaining.
 */
package com.velnoren.sensi.install.fragments.util

import android.os.Bundle
import androidx.fragment.app.Fragment

inline fun <T : Fragment> T.withArguments(lambda: Bundle.() -> Unit) : T {
    val bundle = Bundle()
    bundle.apply(lambda)
    arguments = bundle
    return this
}
