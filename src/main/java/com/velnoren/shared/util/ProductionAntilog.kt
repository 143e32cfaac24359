package com.velnoren.shared.util

import io.github.aakira.napier.LogLevel
import timber.log.Timber

/**
 * Hands the shared module's log lines to Timber, so they go where the app's own lines go.
 */
class ProductionAntilog : CustomAntilog() {
    override fun performLog(priority: LogLevel, tag: String?, throwable: Throwable?, message: String?) {
        // LogLevel runs VERBOSE..ASSERT in the same order as android.util.Log's 2..7.
        Timber.tag(tag ?: "@@").log(priority.ordinal + 2, throwable, message)
    }
}
