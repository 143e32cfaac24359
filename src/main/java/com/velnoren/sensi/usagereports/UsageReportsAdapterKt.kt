/*
 * Event names paired with the interval name on the adapter's click stream.
 */
package com.velnoren.sensi.usagereports

const val ANALYTICS_EVENT_GRAPHICAL = "graphical"

const val ANALYTICS_EVENT_TEXTUAL = "textual"

const val ANALYTICS_EVENT_LEARN_MORE = "learn_more"
