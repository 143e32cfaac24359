/*
 * Keeps one device's schedule list as a shared stream and sends schedule requests through a
 * Channel. The first subscriber to scheduleObservable triggers a fetch. The reply is pushed into a
 * subject, and the last list is replayed to later subscribers. Each change to a schedule passes
 * getSchedules as its callback, so the list is fetched again after the change. Subscribers then
 * see the refreshed list.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.Channel
import com.velnoren.sensi.api.events.CreateScheduleEvent
import com.velnoren.sensi.api.events.DeleteScheduleEvent
import com.velnoren.sensi.api.events.GetSchedulesEvent
import com.velnoren.sensi.api.events.Schedule
import com.velnoren.sensi.api.events.SetActiveScheduleEvent
import com.velnoren.sensi.api.events.UpdateScheduleEvent

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class ScheduleModel (private val icdid : String, private val scale: String?, private val channel: Channel) {

    /**
     * A PublishSubject keeps nothing by itself, so if no one is subscribed when a fetched list
     * arrives, that list is dropped.
     */
    private val schedulesSubject: Subject<Schedules> = PublishSubject.create()

    //replay the last because if it is updated before it is subscribed to
    //then we never will receive that update.

    val scheduleObservable: Observable<Schedules> =
        schedulesSubject
            .doOnSubscribe {
                // The argument passed here is the subscription's Disposable, and getSchedules
                // ignores it. Because of refCount, this runs when the first subscriber connects
                // and again after all subscribers have left and a new one arrives.
                getSchedules(it)
            }.replay(1).refCount()

    fun save(schedule : Schedule) {
        // Passing ::getSchedules as the callback means the change is followed by a fresh
        // GetSchedulesEvent rather than a local edit of the list.
        channel.accept(UpdateScheduleEvent(schedule, ::getSchedules))
    }

    fun setActiveSchedule(id: Int) {
        channel.accept(SetActiveScheduleEvent(icdid, id, ::getSchedules))
    }

    fun deleteSchedule(id: Int) {
        channel.accept(DeleteScheduleEvent(icdid, id, ::getSchedules))
    }

    fun createSchedule(schedule: Schedule) {
        channel.accept(CreateScheduleEvent(schedule, ::getSchedules))
    }

    /**
     * The parameter exists only so the method fits the callback slots of the schedule events and
     * doOnSubscribe. Its value is never read.
     */
    private fun getSchedules(any: Any) {
        channel.accept(GetSchedulesEvent(icdid, scale, { response ->
            schedulesSubject.onNext(Schedules(response))
        }))
    }
}
