/*
 * Copies thermostat sensor updates from the socket into a state cache. start subscribes to
 * sensorsObservable, and each entry of every emitted list is cached under its icdId on the given
 * scheduler.
 */
package com.velnoren.sensi.util

import com.velnoren.sensi.api.SocketIo
import com.velnoren.shared.realtime.infrastructure.ThermostatStateCacheInterface
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ThermostatStateCacheAdapter(
    private val socketIo: SocketIo,
    private val thermostatStateCache: ThermostatStateCacheInterface,
    private val scheduler: Scheduler = Schedulers.io(),
) : ThermostatStateCacheAdapterInterface {
    private val disposables = CompositeDisposable()

    override fun start() {
        // Clearing first drops any earlier subscription, so calling start again does not cache
        // each update twice.
        disposables.clear()

        disposables.addAll(
            socketIo.sensorsObservable().observeOn(scheduler).subscribe { it.forEach { s -> thermostatStateCache.cacheThermostatState(s.icdId, s.sensorInfo) } },
        )
    }
}
