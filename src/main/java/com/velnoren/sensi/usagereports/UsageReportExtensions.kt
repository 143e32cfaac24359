/*
 * Formatting helpers that turn minutes into an "Xh Ym" label and turn a date string into midnight
 * in a given zone.
 */
package com.velnoren.sensi.usagereports

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

fun Int.minutesToRuntime(): String {
    // A negative input gives an empty label; 125 gives "2h 5m", and 120 gives just "2h".
    if (this < 0) return ""

    if (this < 60) {
        // Just display the minutes, i.e. "52m"
        return "${this}m"
    }

    var computedRuntime = "${this / 60}h"
    val minutes = this % 60
    if (minutes != 0) {
        computedRuntime += " ${minutes}m"
    }
    return computedRuntime
}

fun String.parseDate(zone: DateTimeZone): DateTime =
        DateTime(this, zone).withMillisOfDay(0)
