/*
 * Works out what fraction of a day or month a runtime fills, with a one-percent floor so that
 * small non-zero values stay visible. calculatePercent divides by the interval length and widens
 * the divisor by the padding only when padded values would overflow the interval.
 * adjustForMinimumValue applies the same floor to a single value.
 */
package com.velnoren.sensi.usagereports

import com.velnoren.sensi.api.runtime.RuntimeDataInterval
import com.velnoren.sensi.extensions.maxMinutesInMonth
import com.velnoren.sensi.extensions.minutesInDay
import org.joda.time.DateTime

class UsageReportCalculator {

    /**
     * @param total is the number of minutes in a day/month.
     */
    fun calculatePercent(
            totalRuntimeMinutes: Int,
            total: Int,
            weekdayRuntimes: List<Int>
    ): Float {

        val runtime = totalRuntimeMinutes.toFloat()
        // Truncated, so a total of 1440 gives a floor of 14, not 14.4.
        val minimumMinutesRequired = (total * 0.01).toInt()

        // Non-zero entries below one percent of the interval are padded up to that minimum
        val paddedEntries = weekdayRuntimes.count { it < minimumMinutesRequired && it != 0 }
        val additionalRuntimeToPad = paddedEntries * minimumMinutesRequired

        // With a total of 1440, the entries [1400, 5] sum to 1405, plus 14 of padding gives 1419,
        // so the divisor stays 1440; with [1430, 5], 1435+14 reaches 1440, so the divisor becomes
        // 1454.
        val runtimeValueAdd =
                if (weekdayRuntimes.sum() + additionalRuntimeToPad >= total) additionalRuntimeToPad else 0

        return runtime / (total + runtimeValueAdd)
    }

    /**
     * Raises a non-zero runtime below one percent of the day or month to that minimum.
     */
    fun adjustForMinimumValue(
            date: DateTime,
            dataInterval: RuntimeDataInterval,
            minutes: Int
    ): Int {

        val monthlyMinimum = (date.maxMinutesInMonth() * 0.01).toInt()
        val dailyMinimum = (minutesInDay * 0.01).toInt()

        // A zero stays zero, so empty rows are never padded.
        if (minutes != 0) {
            if (dataInterval == RuntimeDataInterval.DAILY && minutes < dailyMinimum) {
                return dailyMinimum
            }
            if (dataInterval == RuntimeDataInterval.MONTHLY && minutes < monthlyMinimum) {
                return monthlyMinimum
            }
        }
        return minutes
    }

    fun calculateDailyPercentForRuntime(
            value: Int,
            list: List<Int>
    ): Float = calculatePercent(
            value,
            minutesInDay,
            list
    )

    fun calculateMonthlyPercentForRuntime(
            value: Int,
            month: DateTime,
            list: List<Int>
    ): Float = calculatePercent(
            value,
            month.maxMinutesInMonth(),
            list
    )
}
