/*
 * Builds one usage-report row from a runtime record. The builder anchors the record's date to the
 * last snapshot's zone and hour, works out how many minutes the interval spans, and flags whether
 * online time covers 80% of them. hasRuntime defaults to a value derived from the four runtime
 * counts and online time; displayAsGraph is declared in the body, so it is outside data-class
 * equality and copy.
 */
package com.velnoren.sensi.usagereports

import com.common.then
import com.velnoren.sensi.api.extensions.TimeInterval
import com.velnoren.sensi.api.extensions.days
import com.velnoren.sensi.api.runtime.Runtime
import com.velnoren.sensi.api.runtime.RuntimeDataInterval
import com.velnoren.sensi.extensions.isToday
import com.velnoren.sensi.extensions.minutesElapsed
import org.joda.time.DateTime

data class RuntimeRowViewModel(
        val isSufficientOnlineTime: Boolean = false,
        val heatMinutes: Int,
        val coolMinutes: Int,
        val auxMinutes: Int,
        val fanMinutes: Int,
        val online: Int,
        val hasRuntime: Boolean = (heatMinutes + coolMinutes + auxMinutes + fanMinutes) > 0 && online > 0,
        val date: DateTime
) {

    var displayAsGraph = true

    class Builder {
        fun build(
                interval: RuntimeDataInterval,
                runtime: Runtime,
                lastSnapshot: DateTime
        ): RuntimeRowViewModel {

            // Keeps the record's date but takes the snapshot's zone and hour, zeroing the minutes
            // and smaller fields.
            val date = DateTime(runtime.date, lastSnapshot.zone)
                    .withTime(lastSnapshot.hourOfDay, 0, 0, 0)

            val online = runtime.online
            val minutesElapsed = lastSnapshot.minutesElapsed()
            val maxMinutes = when (interval) {
                RuntimeDataInterval.DAILY ->
                    (date.isToday() then minutesElapsed) ?: 1.days(TimeInterval.Minutes).toInt()
                // Joda's maximum day of month gives the month's length, for example 30 or 31,
                // before it is converted through days().
                RuntimeDataInterval.MONTHLY ->
                    date.dayOfMonth().maximumValue.days(TimeInterval.Minutes).toInt()
            }

            // Online time must cover at least 80% of the interval
            val isSufficientOnlineTime = maxMinutes > 0 && online >= maxMinutes * 0.8

            // hasRuntime is left to its default, so it is computed from these counts.
            return RuntimeRowViewModel(
                    isSufficientOnlineTime,
                    runtime.heat,
                    runtime.cool,
                    runtime.aux,
                    runtime.fan,
                    runtime.online,
                    date = date
            )
        }
    }

    companion object
}
