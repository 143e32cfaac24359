/*
 * Supplies thermostat capabilities in two ways. One is a snapshot built from the payload passed in
 * at construction. The other is an observable stream. Subscribing to the stream sends a
 * capabilities request over the channel, and each callback result is pushed into a shared subject.
 * Late subscribers see the latest result.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.Channel
import com.velnoren.sensi.api.events.GetCapabilitiesEvent
import com.velnoren.sensi.api.models.Capabilities
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CapabilitiesModel(private val icdId: String, private val capabilities: Capabilities?, private val channel: Channel) {
    private val subject = PublishSubject.create<CapabilitiesInfo>()

    // Requests the capabilities from the channel when the first observer subscribes
    val capabilitiesInfoObservable: Observable<CapabilitiesInfo> = subject
            .doOnSubscribe(this::getCapabilities)
            .replay(1)
            .refCount()

    /**
     * This getter always reflects the payload given at construction, never a result fetched
     * through the observable.
     */
    val capabilitiesInfo: CapabilitiesInfo
        get() = CapabilitiesInfo(capabilities)

    /**
     * The argument is the subscription handed over by doOnSubscribe and is ignored.
     */
    private fun getCapabilities(o: Any) {
            channel.accept(GetCapabilitiesEvent(icdId, {
                capabilities -> subject.onNext(CapabilitiesInfo(capabilities))
            }))
    }

    companion object
}
