package com.velnoren.sensi.util

import android.util.Log
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogManager
import java.util.logging.LogRecord
import timber.log.Timber

/**
 * Passes java.util.logging records (the socket.io client logs through it) on to Timber, tagged
 * with the logger's name.
 */
class AndroidLoggingHandler : Handler() {
    override fun publish(record: LogRecord) {
        if (!isLoggable(record)) return
        val priority = when {
            record.level.intValue() >= Level.SEVERE.intValue() -> Log.ERROR
            record.level.intValue() >= Level.WARNING.intValue() -> Log.WARN
            record.level.intValue() >= Level.INFO.intValue() -> Log.INFO
            else -> Log.DEBUG
        }
        Timber.tag(record.loggerName ?: "").log(priority, record.thrown, record.message)
    }

    override fun flush() {}

    override fun close() {}

    companion object {
        /** Makes [handler] the only handler of the root logger. */
        fun reset(handler: Handler) {
            val root = LogManager.getLogManager().getLogger("")
            root.handlers.forEach(root::removeHandler)
            root.addHandler(handler)
        }
    }
}
