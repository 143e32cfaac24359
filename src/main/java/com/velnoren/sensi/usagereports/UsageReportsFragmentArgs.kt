package com.velnoren.sensi.usagereports

import org.joda.time.DateTimeZone

/**
 * Simple argument class for UsageReportFragments.
 */
data class UsageReportsFragmentArgs(
    val icdId: String,
    val timezone: DateTimeZone
)
