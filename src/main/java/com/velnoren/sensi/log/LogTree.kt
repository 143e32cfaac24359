package com.velnoren.sensi.log

import com.common.IAnalyticsWrapper
import com.velnoren.sensi.analytics.AnalyticsEvent
import timber.log.Timber

/**
 * The app's Timber tree. An AnalyticsEvent logged as the throwable (AnalyticsEvent.log) is sent to
 * analytics; every other line goes to the platform log.
 */
class LogTree(private val analyticsWrapper: IAnalyticsWrapper) : Timber.DebugTree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (t is AnalyticsEvent) {
            t.properties?.let { analyticsWrapper.addEvent(t.eventName, it) }
                ?: analyticsWrapper.addEvent(t.eventName)
            return
        }
        super.log(priority, tag, message, t)
    }
}
