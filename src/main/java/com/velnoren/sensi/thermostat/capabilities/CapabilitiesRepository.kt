/*
 * Keeps one BehaviorSubject per icdId and, whenever the returned stream is subscribed to, sends a
 * capabilities request over the socket. The reply is pushed into that subject as a data item, and
 * a failure as an error item, so errors never end the stream. Because the subject holds its latest
 * item, a subscriber also receives the last cached result.
 */
package com.velnoren.sensi.thermostat.capabilities

import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.SocketIo
import com.velnoren.sensi.api.data.CapabilitiesDTO
import com.velnoren.sensi.api.data.CapabilitiesRequest
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.kodein.di.instance
import unnamed.directDI

class CapabilitiesRepository(
        private val socketIo: SocketIo = SensiApplication.directDI().instance(),
        private val scheduler: Scheduler = Schedulers.computation()
) : CapabilitiesRepos {

    /**
     * Entries are never removed, so each thermostat's subject keeps its last item for later
     * subscribers.
     */
    private val subjects = mutableMapOf<String, BehaviorSubject<CapabilitiesObservableData>>()

    override fun getCapabilities(icdId: String): Observable<CapabilitiesObservableData> {
        val subject = subjects.getOrPut(icdId) { BehaviorSubject.create<CapabilitiesObservableData>() }
        return subject
                .doOnSubscribe {
                    // Request fresh capabilities and publish the result to this thermostat's subject
                    socketIo.emit(CapabilitiesRequest(icdId), CapabilitiesDTO.serializer())
                            .subscribe(
                                    { subjects[icdId]?.onNext(CapabilitiesReposData(it)) },
                                    { subjects[icdId]?.onNext(CapabilitiesReposError(it)) }
                            )
                }
                .subscribeOn(scheduler)
    }
}
