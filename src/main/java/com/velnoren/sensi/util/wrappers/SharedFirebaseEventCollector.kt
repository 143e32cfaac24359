/*
 * Forwards shared Firebase events to the analytics wrapper. Properties are passed only when the
 * map is non-null, so an empty map is still passed.
 */
package com.velnoren.sensi.util.wrappers

import com.common.IAnalyticsWrapper
import com.velnoren.shared.util.SharedFirebaseEventObserver

class SharedFirebaseEventCollector(val analyticsWrapper: IAnalyticsWrapper) :
    SharedFirebaseEventObserver {
    override fun firebaseEvent(eventName: String, properties: Map<String, Any?>?) {
        properties?.let {
            analyticsWrapper.addEvent(eventName, properties)
        } ?: run {
            analyticsWrapper.addEvent(eventName)
        }
    }
}
