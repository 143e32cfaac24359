/*
 * Formats Joda DateTime values into display strings. A fresh formatter is built on every call,
 * printing in the default locale and the DateTime's own zone.
 */
package com.velnoren.sensi.util

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatterBuilder

class SensiTimeFormatter {
    /**
     * For example, 15:07 prints as "3:07 PM" plus the zone's short name, and midnight prints as
     * 12, never 0.
     */
    fun timeWithTimezone(time: DateTime): String =
            DateTimeFormatterBuilder()
                    .appendClockhourOfHalfday(1)
                    .appendLiteral(":")
                    .appendMinuteOfHour(2)
                    .appendLiteral(" ")
                    .appendHalfdayOfDayText()
                    .appendLiteral(" ")
                    .appendTimeZoneShortName()
                    .toFormatter().print(time)

    /**
     * This is the same as timeWithTimezone without the zone, so 9:05 in the morning prints "9:05
     * AM".
     */
    fun time(time: DateTime): String =
            DateTimeFormatterBuilder()
                    .appendClockhourOfHalfday(1)
                    .appendLiteral(":")
                    .appendMinuteOfHour(2)
                    .appendLiteral(" ")
                    .appendHalfdayOfDayText()
                    .toFormatter().print(time)

    /**
     * Prints the full month name and an unpadded day, e.g. "March 5", with no year.
     */
    fun monthAndDate(time: DateTime): String =
            DateTimeFormatterBuilder()
                    .appendMonthOfYearText()
                    .appendLiteral(" ")
                    .appendDayOfMonth(1)
                    .toFormatter().print(time)
}
