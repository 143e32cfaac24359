/*
 * Run a lambda only when the receiver is non-null, or only when it is null.
 */
package com.velnoren.sensi.util

inline fun <T> T?.ifPresent(presentAction: (T) -> Unit): T? {
    this?.let { presentAction(it) }
    // The receiver is returned as is, null included, so calls can be chained.
    return this
}

inline fun <T> T?.ifNotPresent(notPresentAction: () -> Unit) {
    if (this == null) {
        notPresentAction()
    }
}
