/*
 * Declares reporting of a user id, user properties and named events, with or without a property
 * map.
 */
package com.common

/**
 * Interface for analytics reporting.
 */
interface IAnalyticsWrapper {
    fun setUserId(userId: String)
    fun setUserProperty(key:String, value: String)
    fun addEvent(eventName: String)
    fun addEvent(eventName: String, properties: Map<String, Any?>)
}
