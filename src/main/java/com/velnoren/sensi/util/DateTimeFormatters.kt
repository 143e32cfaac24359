/*
 * Shared Joda-Time formatters for user-facing times. Both print a 12-hour clock with an unpadded
 * hour, two-digit minute, AM/PM and the short zone name, and the first also prefixes a short month
 * and day, e.g. "Mar 5 at 3:07 PM EST".
 */
package com.velnoren.sensi.util

import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.DateTimeFormatterBuilder

val dateTimeFormatter: DateTimeFormatter = DateTimeFormatterBuilder()
    .appendMonthOfYearShortText()
    .appendLiteral(" ")
    .appendDayOfMonth(1)
    .appendLiteral(" at ")
    .appendClockhourOfHalfday(1)
    .appendLiteral(":")
    .appendMinuteOfHour(2)
    .appendLiteral(" ")
    .appendHalfdayOfDayText()
    .appendLiteral(" ")
    .appendTimeZoneShortName()
    .toFormatter()

/**
 * This gives the same output as SensiTimeFormatter.timeWithTimezone; noon prints "12:00 PM"
 * because the clock hour runs from 1 to 12.
 */
@Deprecated("Use the SensiTimeFormatter.timeWithTimezone instead")
val timeAndTimezoneFormatter: DateTimeFormatter = DateTimeFormatterBuilder()
    .appendClockhourOfHalfday(1)
    .appendLiteral(":")
    .appendMinuteOfHour(2)
    .appendLiteral(" ")
    .appendHalfdayOfDayText()
    .appendLiteral(" ")
    .appendTimeZoneShortName()
    .toFormatter()
