package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.events.GetInfoEvent
import com.velnoren.sensi.api.events.IEvent
import com.velnoren.sensi.api.events.ThermostatInfo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class InfoModel(private val icdid: String) {
    private val eventSubject = PublishSubject.create<IEvent<*, *>>()

    val thermostatInfoObservable : Observable<IThermostatInfo> = let {
        // Receives the answers to the info request sent on subscription
        val infoSubject = PublishSubject.create<ThermostatInfo>()

        // The request goes out in doOnSubscribe, and replay(1).refCount() keeps one upstream for
        // concurrent subscribers, so they cause a single request, and hands the last answer to a
        // subscriber joining later. A subscriber arriving after all others have left sends a new one.
        infoSubject
            .doOnSubscribe {
                // eventSubject is a PublishSubject, so this request is dropped if nothing is
                // subscribed to getEventObservable yet.
                eventSubject.onNext(GetInfoEvent(
                    icdid = icdid,
                    successCallback = { info ->
                        infoSubject.onNext(info)
                    },
                    errorCallback = { error ->
                        Timber.e(error.toString())
                        // An empty answer maps to Info(), which the screens show as data not loaded.
                        infoSubject.onNext(ThermostatInfo(null, null, null, null, null, null, null))
                    }
                ))
            }
            .replay(1)
            .refCount()
            .map { info ->
                Info(info.testDate, info.buildDate, info.serialNumber, info.modelNumber, info.uniqueHardwareId, info.wifiMacAddress,
                    info.images?.let { Images(it.firmwareVersion, it.bootloaderVersion, it.wifiVersion) })
            }
    }

    val eventObservable: Observable<IEvent<*, *>> get() = eventSubject
}
