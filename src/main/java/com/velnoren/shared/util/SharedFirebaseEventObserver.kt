package com.velnoren.shared.util

/**
 * Receives the analytics events the shared module raises through SharedLogger.firebaseEvent.
 */
interface SharedFirebaseEventObserver {
    fun firebaseEvent(eventName: String, properties: Map<String, Any?>?)
}
