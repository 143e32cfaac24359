/*
 * Supplies UTC DateTime values computed afresh on every read: the current instant, offsets of four
 * and seven days, and the same moment moved to far-off years.
 */
package com.velnoren.sensi.util

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class DateProvider {
    val now: DateTime
        get() = DateTime.now(DateTimeZone.UTC)

    val aWeekFromNow: DateTime
        get() = now.plusDays(7)

    val fourDaysFromNow: DateTime
        get() = now.plusDays(4)

    val distantPast: DateTime
        get() = now.withYear(1000)

    val distantFuture: DateTime
        get() = now.withYear(4000)
}
