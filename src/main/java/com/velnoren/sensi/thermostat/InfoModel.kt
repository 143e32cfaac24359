package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.events.IEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class InfoModel(private val icdid: String) {
    private val eventSubject = PublishSubject.create<IEvent<*, *>>()

    val thermostatInfoObservable : Observable<IThermostatInfo> = let {
        // Receives the answers to the info request sent on subscription
        val infoSubject = PublishSubject.create<InfoEvent>()

        // The request goes out in doOnSubscribe, and share() keeps one upstream for concurrent
        // subscribers, so they cause a single request. A subscriber arriving after all others have
        // left sends a new one.
        infoSubject
            .doOnSubscribe {
                // eventSubject is a PublishSubject, so this request is dropped if nothing is
                // subscribed to getEventObservable yet.
                eventSubject.onNext(GetInfoEvent(
                    eventName = GetInfoEvent.GetInfoEventNames.INFO,
                    icdId = icdid,
                    onSuccess = { event ->
                        infoSubject.onNext(event)
                    },
                    onError = { error ->
                        eLog { error.toString() }
                    }
                ))
            }
            .share()
            .map { event -> event.data }
    }

    fun getEventObservable(): Observable<IEvent<*, *>> = eventSubject
}
