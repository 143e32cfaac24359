/*
 * Converts a schedule from the network parser's response model into the app's Schedule. toSchedule
 * picks values by schedule type, marks the schedule as system-created when its ObjectId equals the
 * active id for that type, and builds the seven per-day maps through convert. convert gathers the
 * daily entries that list a given day. It reformats each step time from hour:minute:second to
 * zero-padded HH:mm and pairs it with cool and heat set points in Fahrenheit or Celsius.
 */
package com.velnoren.sensi.scheduling

import com.velnoren.sensi.api.events.Schedule
import com.velnoren.sensi.api.events.ScheduleDays
import com.velnoren.sensi.api.events.SetPoint
import com.velnoren.sensinetwork.signalr.parser.ActiveResponse
import com.velnoren.sensinetwork.signalr.parser.DailyResponse
import com.velnoren.sensinetwork.signalr.parser.ScheduleDay
import com.velnoren.sensinetwork.signalr.parser.ScheduleResponse
import com.velnoren.sensinetwork.signalr.parser.ScheduleType

import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormatterBuilder

fun ScheduleResponse.toSchedule(activeResponse: ActiveResponse, icdid: String, scale: String): Schedule =
    with(this) {
        // The when has no else branch, so ScheduleType must have exactly these three cases for it
        // to compile.
        fun <T> select(heat: T, cool: T, auto: T): T =
                when (Type) {
                    ScheduleType.Heat -> heat
                    ScheduleType.Cool -> cool
                    ScheduleType.Auto -> auto
                }

        fun scheduleType() : String {
            return when (Type){
                ScheduleType.Heat -> "heat"
                ScheduleType.Cool -> "cool"
                ScheduleType.Auto -> "auto"
            }
        }

        // Only the active id for this schedule's own type is compared; for example, Type Cool with
        // activeResponse.Cool "12" and ObjectId "12" gives true.
        val createdBySystem = select(
            heat = activeResponse.Heat == ObjectId,
            cool = activeResponse.Cool == ObjectId,
            auto = activeResponse.Auto == ObjectId
        )

        val scheduleType = scheduleType()

        val scheduleDays =
            with(Daily) {
                ScheduleDays(
                    convert(ScheduleDay.Monday, scale),
                    convert(ScheduleDay.Tuesday, scale),
                    convert(ScheduleDay.Wednesday, scale),
                    convert(ScheduleDay.Thursday, scale),
                    convert(ScheduleDay.Friday, scale),
                    convert(ScheduleDay.Saturday, scale),
                    convert(ScheduleDay.Sunday, scale))
            }

        Schedule(
            icdid = icdid,
            scheduleKey = if (ObjectId.isNullOrEmpty()) null else ObjectId.toInt(),
            scale = scale,
            scheduleType = scheduleType,
            name = Name,
            scheduleDays = scheduleDays,
            isSystemCreated = createdBySystem)
    }

private fun List<DailyResponse>.convert(scheduleDay: ScheduleDay, scale: String) : Map<String, SetPoint> {
    // An entry listing several days adds its steps to each of those days' maps.
    val responseSteps = filter { it.Days.contains(scheduleDay) }
    return responseSteps
        .flatMap { daily ->
            daily.Steps.map { stepResponse ->
                val fmt = DateTimeFormatterBuilder()
                    .appendHourOfDay(1)
                    .appendLiteral(":")
                    .appendMinuteOfHour(1)
                    .appendLiteral(":")
                    .appendSecondOfMinute(1)
                    .toFormatter()
                val time = LocalTime.parse(stepResponse.Time, fmt)

                val fmtNew = DateTimeFormatterBuilder()
                    .appendHourOfDay(2)
                    .appendLiteral(":")
                    .appendMinuteOfHour(2)
                    .toFormatter()

                // Any scale other than "f" or "F" selects Celsius values, and a missing Cool or
                // Heat gives a null set point.
                when (scale.toLowerCase() == "f"){
                    true -> fmtNew.print(time) to SetPoint(stepResponse.Cool?.f ,stepResponse.Heat?.f)
                    false -> fmtNew.print(time) to SetPoint(stepResponse.Cool?.c ,stepResponse.Heat?.c)
                }
            }
        }
        .toMap()
}
