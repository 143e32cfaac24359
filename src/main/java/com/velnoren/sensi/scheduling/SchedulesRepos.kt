/*
 * Declares the schedule operations the app uses: a stream of schedule results per icdId, two ways
 * to re-fetch it, and change operations returned as Completable values that do nothing until
 * subscribed.
 */
package com.velnoren.sensi.scheduling

import com.velnoren.sensi.api.data.CreateScheduleRequest
import com.velnoren.sensi.api.data.ScheduleDTO
import com.velnoren.sensi.api.data.UpdateScheduleRequest

import io.reactivex.Completable
import io.reactivex.Observable

interface SchedulesRepos {
    fun attemptScheduleRefresh(icdId: String, scale: String)
    fun forceScheduleRefresh(icdId: String, scale: String)
    /**
     * Calls made through this interface get scale f when none is passed.
     */
    fun getSchedules(icdId: String, scale: String = "f"): Observable<SchedulesObservableData>

    fun createSchedule(createScheduleRequest: CreateScheduleRequest): Completable
    fun updateSchedule(updateScheduleRequest: UpdateScheduleRequest): Completable
    fun deleteSchedule(icdId: String, scale: String, scheduleId: Int): Completable
    fun setActiveSchedule(icdId: String, scale: String, scheduleId: Int): Completable
    fun copySchedule(icdId: String, scale: String, scheduleDTO: ScheduleDTO): Completable
}
