/*
 * Event name with optional properties, which default to null when omitted.
 */
package com.velnoren.sensi.api

data class AppseeEvent(val eventName: String, val properties: Map<String, Any>? = null)
