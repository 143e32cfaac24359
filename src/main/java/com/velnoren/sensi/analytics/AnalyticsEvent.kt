/*
 * Analytics events are Throwables that carry an event name, optional properties and an optional
 * cause, and are logged through Timber.
 */
package com.velnoren.sensi.analytics

import timber.log.Timber

sealed class AnalyticsEvent (val eventName: String, val properties: Map<String, Any?>?, original: Throwable? = null) : Throwable(original) {
    companion object {
        /**
         * Logs the event as a warning-level throwable, so the event object and its cause reach
         * every planted Timber tree.
         */
        fun log(event: AnalyticsEvent) =  Timber.w(event)
    }
}
