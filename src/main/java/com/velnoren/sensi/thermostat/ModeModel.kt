/*
 * Holds a thermostat's operating mode and publishes it on a replaying stream, so late subscribers
 * get the latest mode. A changed mode is pushed to subscribers and sent through the channel as a
 * SetSystemModeEvent.
 */
package com.velnoren.sensi.thermostat

import com.velnoren.sensi.api.Channel
import com.velnoren.sensi.api.events.SetSystemModeEvent
import com.velnoren.sensi.api.models.OperatingMode
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ModeModel(
    private val icdId: String,
    var operatingMode: OperatingMode,
    private val channel: Channel,
) {

    private val modeSubject: PublishSubject<OperatingMode> = PublishSubject.create()
    /**
     * autoConnect(0) connects the replay at construction, before init runs, so the initial mode
     * emitted in init is cached for later subscribers.
     */
    private val modeObservable = modeSubject.replay(1).autoConnect(0)

    init {
        modeSubject.onNext(operatingMode)
    }

    val systemModeObservable: Observable<OperatingMode>
        get() = modeObservable

    fun setMode(newOperatingMode: OperatingMode) {
        // Only update if the new mode differs from the current one
        if (newOperatingMode !== operatingMode) {
            // Subscribers see the new mode before the event is sent and before operatingMode is
            // updated.
            modeSubject.onNext(newOperatingMode)
            val setModeEvent = SetSystemModeEvent(icdId, newOperatingMode)
            channel.accept(setModeEvent)
            operatingMode = newOperatingMode
        }
    }

    companion object
}
