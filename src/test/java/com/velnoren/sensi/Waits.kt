package com.velnoren.sensi

import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [what] gives a value (about 10 s at most, while network calls run), else null. */
fun <T> waitFor(what: () -> T?): T? {
    repeat(100) {
        ShadowLooper.idleMainLooper()
        what()?.let { return it }
        Thread.sleep(100)
    }
    return null
}
