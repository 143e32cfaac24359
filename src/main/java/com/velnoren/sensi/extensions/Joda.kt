/*
 * Helpers for Joda-Time values that build ascending lists of formatted day or month labels between
 * two instants, check whether an instant falls on today, and count minutes. The two list builders
 * share one pattern: order the endpoints, step back from the later one while prepending labels,
 * then prepend the earlier endpoint's label.
 */
package com.velnoren.sensi.extensions

import com.common.then
import com.velnoren.sensi.api.extensions.TimeInterval
import com.velnoren.sensi.api.extensions.days
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

val minutesInDay = 1.days(TimeInterval.Minutes).toInt()

val yearMonthDayFormatter: DateTimeFormatter = DateTimeFormat.forPattern("YYYY-MM-dd")

val yearMonthFormatter: DateTimeFormatter = DateTimeFormat.forPattern("YYYY-MM")

/**
 * The zone ID list is built on first read and reused after that.
 */
private val timezonesLazy: Lazy<List<String>> = lazy { DateTimeZone.getAvailableIDs().toList() }

val timezonesList: List<String>
    get() = timezonesLazy.value

fun DateTime.getAllDaysBetween(end: DateTime): List<String> {
    val (newStart, newEnd) = (this < end).then(Pair(this, end)) ?: Pair(end, this)

    val dates = mutableListOf<String>()

    var nextEnd = newEnd

    // Day 1 at 10:00 to day 3 adds day 3 and then day 2; the start's day comes next, giving three
    // labels. Inputs on the same day yield one label.
    while (newStart.toLocalDate() < nextEnd.toLocalDate()) {
        dates.add(0, yearMonthDayFormatter.print(nextEnd))
        nextEnd = nextEnd.minusDays(1)
    }

    val endDate = yearMonthDayFormatter.print(newStart)
    dates.add(0, endDate)

    return dates
}

fun DateTime.getAllMonthsBetween(end: DateTime): List<String> {
    val (newStart, newEnd) = (this < end).then(Pair(this, end)) ?: Pair(end, this)

    val dates = mutableListOf<String>()

    var nextEnd = newEnd

    // Both sides are moved to the first of the month, so only the month and year decide when the
    // loop ends.
    while (newStart.toLocalDate().withDayOfMonth(1) < nextEnd.toLocalDate().withDayOfMonth(1)) {
        dates.add(0, yearMonthFormatter.print(nextEnd))
        nextEnd = nextEnd.minusMonths(1)
    }

    val endDate = yearMonthFormatter.print(newStart)
    dates.add(0, endDate)

    return dates
}

fun DateTime.isToday(): Boolean {
    // Today is taken in this value's own zone, not the device default.
    val now = DateTime.now(zone).withMillisOfDay(0)
    return this.dayOfYear() == now.dayOfYear() && this.year() == now.year()
}

fun DateTime.maxMinutesInMonth() = dayOfMonth().maximumValue.days(TimeInterval.Minutes).toInt()

/**
 * Whole minutes since the start of this value's day, truncated, so 01:30:59 gives 90.
 */
fun DateTime.minutesElapsed() = Duration(withTimeAtStartOfDay(), this).standardMinutes.toInt()
