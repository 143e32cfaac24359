/*
 * Schedule DSL entry points: each creates a fresh builder, applies the caller's block to it, then
 * returns its converted result.
 */
package com.velnoren.sensi.support

@SchedulesTagMarker
fun schedulesResponse(init: SchedulesResponseBuilder.() -> Unit) = SchedulesResponseBuilder().apply(init).run {
    toSchedulesReponse()
}

@SchedulesTagMarker
fun schedule(init: ScheduleBuilder.() -> Unit) = ScheduleBuilder().apply(init).run {
    toSchedule()
}

@SchedulesTagMarker
fun scheduleDay(init: ScheduleDaysBuilder.() -> Unit) = ScheduleDaysBuilder().apply(init).run {
    toScheduleDay()
}
