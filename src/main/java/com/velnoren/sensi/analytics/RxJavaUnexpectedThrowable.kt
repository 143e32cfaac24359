/*
 * Event that puts the throwable object itself under the throwable property, and does not pass it
 * on as the cause.
 */
package com.velnoren.sensi.analytics

data class RxJavaUnexpectedThrowable(val throwable: Throwable): AnalyticsEvent("rx_java_unimplemented_error_handling", mapOf("throwable" to throwable))
