/*
 * Holds an analytics event's name and an optional map of properties, which may be null.
 */
package com.velnoren.sensi.api

data class AnalyticsEvent constructor(
    val eventName: String,
    val properties: Map<String, Any>? = null
)
