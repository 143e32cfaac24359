/*
 * Converts an English time zone name such as Pacific Standard Time into an IANA zone id, with one
 * table for the USA and another for Canada.
 */
package com.velnoren.sensi.settings

import com.velnoren.sensi.util.Country
import java.util.Locale

/**
 * Holds no state; each remap result depends only on its arguments.
 */
class TimezoneRemapper {

    // Maps time zone names to IANA ids; unknown names are kept, other countries give null.
    fun remap(
        country: Country?,
        oldTimeZone: String
    ): String? {
        // A null country falls to the else branch and returns null, as any other country does.
        when (country) {
            Country.USA -> {
                // Matching ignores case: Pacific Standard Time becomes pacific standard time and
                // maps to America/Los_Angeles.
                return when (oldTimeZone.lowercase(Locale.getDefault())) {
                    "us mountain standard time" -> "America/Phoenix"
                    "alaskan standard time" -> "America/Anchorage"
                    "hawaiian standard time" -> "Pacific/Honolulu"
                    "pacific standard time" -> "America/Los_Angeles"
                    "mountain standard time" -> "America/Denver"
                    "central standard time" -> "America/Chicago"
                    "eastern standard time" -> "America/New_York"
                    "us eastern standard time" -> "America/New_York"
                    "atlantic standard time" -> "America/Puerto_Rico"
                    else -> oldTimeZone
                }
            }

            Country.CANADA -> {
                // The same name can map differently here: eastern standard time gives
                // America/Toronto rather than America/New_York, and atlantic standard time gives
                // America/Halifax rather than America/Puerto_Rico.
                return when (oldTimeZone.lowercase(Locale.getDefault())) {
                    "newfoundland standard time" -> "America/St_Johns"
                    "atlantic standard time" -> "America/Halifax"
                    "eastern standard time" -> "America/Toronto"
                    "central standard time" -> "America/Winnipeg"
                    "canada central standard time" -> "America/Winnipeg"
                    "mountain standard time" -> "America/Edmonton"
                    "pacific standard time" -> "America/Vancouver"
                    else -> oldTimeZone
                }
            }

            else -> return null
        }
    }
}
