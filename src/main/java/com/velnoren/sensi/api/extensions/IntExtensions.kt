/*
 * Converts a count of days, hours, minutes or seconds into a Long in a target unit, which is
 * milliseconds by default. Each function returns the count unchanged when the target is its own
 * unit; otherwise it calls the next smaller unit's function and multiplies the result.
 */
package com.velnoren.sensi.api.extensions

import com.velnoren.sensi.api.extensions.TimeInterval.Days
import com.velnoren.sensi.api.extensions.TimeInterval.Hours
import com.velnoren.sensi.api.extensions.TimeInterval.MilliSeconds
import com.velnoren.sensi.api.extensions.TimeInterval.Minutes
import com.velnoren.sensi.api.extensions.TimeInterval.Seconds

fun Int.days(interval: TimeInterval = MilliSeconds): Long = when (interval) {
    Days -> toLong()
    else -> hours(interval) * 24
}

fun Int.hours(interval: TimeInterval = MilliSeconds): Long = when (interval) {
    Hours -> toLong()
    else -> minutes(interval) * 60
}

fun Int.minutes(interval: TimeInterval = MilliSeconds): Long = when (interval) {
    Minutes -> toLong()
    else -> seconds(interval) * 60
}

/**
 * 1.days() is 86,400,000 ms, so 43,200,000 gives 0.5.
 */
fun Long.percentOfMillisPerDay(): Float = toFloat() / 1.days()

fun Int.seconds(interval: TimeInterval = MilliSeconds): Long = when (interval) {
    Seconds -> toLong()
    else -> toLong() * 1000
}
