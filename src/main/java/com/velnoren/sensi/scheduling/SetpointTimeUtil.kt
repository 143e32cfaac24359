/*
 * Finds the first free quarter-hour slot from 07:00 onward that no set point uses, and turns
 * 24-hour "HH:mm" strings into 12-hour strings such as 13:05 to 1:05 PM.
 */
package com.velnoren.sensi.scheduling

import org.joda.time.format.DateTimeFormat

class SetpointTimeUtil {
    fun findAvailableTimeFromSetPoints(timeStrings: Set<ScheduleSetPoint>): String {
        val sortedSet = timeStrings.map {
            it.time
        }.toSortedSet()
        var newTimeStr = "07:00"

        // Step forward in 15 minute slots until a free one is found, stopping after a full day
        while (sortedSet.contains(newTimeStr)) {
            val formatter = DateTimeFormat.forPattern("HH:mm")
            val time = formatter.parseDateTime(newTimeStr)
            val newTime = time.plusMinutes(15)
            newTimeStr = newTime.toString("HH:mm")
            // Once all 96 slots are taken the time wraps back to 07:00 and the loop ends there;
            // with 07:00 and 07:15 in use it returns 07:30.
            if (newTimeStr == "07:00")
                break
        }
        return newTimeStr
    }

    fun twentyFourHourToTwelveHourString(twentyFourHourTime: String): String {
        val formatter = DateTimeFormat.forPattern("HH:mm")
        val time = formatter.parseDateTime(twentyFourHourTime)
        return time.toString("h:mm a")
    }
}
