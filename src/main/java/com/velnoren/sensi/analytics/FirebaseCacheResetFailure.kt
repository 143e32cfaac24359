/*
 * Failure event for a Firebase cache reset; it keeps the cause and copies its possibly null
 * message into error_message.
 */
package com.velnoren.sensi.analytics

class FirebaseCacheResetFailure(original: Throwable) : AnalyticsEvent(
    "Firebase_CacheReset_Failure", 
    mapOf("error_message" to original.message), 
    original)
