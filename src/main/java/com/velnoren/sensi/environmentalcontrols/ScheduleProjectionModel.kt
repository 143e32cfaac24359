package com.velnoren.sensi.environmentalcontrols

import com.velnoren.sensi.api.Network
import com.velnoren.sensi.api.SocketIo
import com.velnoren.sensi.api.data.CancelHoldRequest
import com.velnoren.sensi.api.data.CancelHoldResponse
import com.velnoren.sensi.api.data.ScheduleProjectionInfo
import com.velnoren.sensi.api.events.GetScheduleProjectionEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.TimeUnit

/**
 * real [ScheduleProjectionModel] data interface
 */
class ScheduleProjectionModel(private val network: Network, private val socketIo: SocketIo) :
    ScheduleProjectionModelInterface {

    /**
     * Every caller gets this same observable instance.
     */
    private val projectionObservable: Observable<ScheduleProjectionInfo> =
        socketIo.scheduleProjectionObservable()
    /**
     * Send a GetScheduleProjectionEvent to server to get info about current
     * schedule and preset temperatures
     * @param scale temperature scale to be returned by server
     */
    override fun sendGetProjectionEvent(icdId: String, scale: String?) {
        network.eventSubscriber.accept(
            GetScheduleProjectionEvent(icdId, scale)
        )
    }

    /**
     * Returns an observable of data model for managing interactions with schedule projection data.
     *
     * @return the observable of projection data.
     */
    override fun getScheduleProjectionObservable():
            Observable<ScheduleProjectionInfo> = projectionObservable

    /**
     * Activate the schedule so that the schedule projection updates.
     *
     * @return a Completable so that the DataInteractor subscribes to the completion of this action.
     */
    override fun cancelHold(icdId: String): Completable {
        // Disposed by doFinally once the returned Completable terminates or is disposed.
        val disposable = CompositeDisposable()
        val cancelSchedule = socketIo.emit<CancelHoldResponse>(
            CancelHoldRequest(icdId, "off"),
            CancelHoldResponse.serializer()
        ).ignoreElement()
        // Fails with CancelProjectionHoldTimeout if there is no response within 20 seconds.
        val timeoutFallback = Completable.error(CancelProjectionHoldTimeout())
        val cancelWithTimeout = cancelSchedule.timeout(
            20L, TimeUnit.SECONDS,
            timeoutFallback
        ).subscribeOn(Schedulers.computation())
        // The request is sent as soon as cancelHold is called, not when its result is subscribed.
        val result = CompletableSubject.create()
        disposable.add(
            cancelWithTimeout.subscribe(
                { result.onComplete() },
                { result.onError(it) }
            )
        )
        // Completion is held back 5 seconds, but delay without delayError passes errors on without
        // waiting.
        return result.delay(
            5L, TimeUnit.SECONDS,
            Schedulers.computation()
        ).doFinally(disposable::dispose)
    }
}
