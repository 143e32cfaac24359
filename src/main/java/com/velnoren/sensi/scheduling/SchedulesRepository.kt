/*
 * Keeps one replaying stream of schedule results per icdId and fills it from the realtime socket.
 * getSchedules creates the stream on first use and starts a fetch, and later fetches go through
 * refreshFromServer, which lets one run at a time per icdId. Each fetch waits for a Connected
 * socket state, asks for the schedules and pushes a data or error item into that icdId's stream.
 * The change operations send their request once connected, then run a fetch and complete only
 * after it ends.
 */
package com.velnoren.sensi.scheduling

import com.velnoren.emersonthermostat.utils.CurrentTimeProvider
import com.velnoren.emersonthermostat.utils.TimeProvider
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.SocketIo
import com.velnoren.sensi.api.data.CreateScheduleRequest
import com.velnoren.sensi.api.Connected
import com.velnoren.sensi.api.data.ScheduleDTO
import com.velnoren.sensi.api.data.SchedulesDTO
import com.velnoren.sensi.api.data.UpdateScheduleRequest
import com.velnoren.sensi.install.fragments.connection.bluetooth.andThenDeferred
import com.velnoren.sensi.install.fragments.connection.bluetooth.deferSingle
import com.velnoren.sensi.settings.NetworkStatusInterface

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import org.kodein.di.instance

import timber.log.Timber

import unnamed.directDI

class SchedulesRepository(
    private val socketIo: SocketIo = SensiApplication.directDI().instance(),
    private val networkStatusModel: NetworkStatusInterface = SensiApplication.directDI().instance(),
    private val timeProvider: TimeProvider = CurrentTimeProvider(),
    private val scheduler: Scheduler = Schedulers.computation()
) : SchedulesRepos {
    /**
     * One refresh at a time per icdId: a request for a device whose refresh is running is dropped,
     * not queued.
     */
    private val refreshDisposables: MutableMap<String, Disposable> = ConcurrentHashMap()
    /**
     * Maps an icdId to the scale given when getSchedules first created its stream, paired with
     * that stream. Entries are added only there and never removed, so a fetch for an icdId with no
     * entry has nowhere to publish.
     */
    private val schedulesByIcdId: MutableMap<String, Pair<String, BehaviorSubject<SchedulesObservableData>>> = mutableMapOf()

    private fun refreshFromServer(icdId: String, scale: String) {
        val refreshDisposableVal = refreshDisposables[icdId]
        // The isDisposed check matters because a Single finishing synchronously runs doFinally
        // before this entry is assigned, leaving a disposed value behind.
        if (refreshDisposableVal != null && !refreshDisposableVal.isDisposed) {
            Timber.d("SchedulesRepository.refreshFromServer: Refresh request already in progress")
            return
        }
        // doFinally clears the entry on success, error or dispose, so the next call can start a
        // new refresh. A failure is only logged and never retried here.
        refreshDisposables[icdId] = requestRefresh(icdId, scale)
            .doFinally { refreshDisposables.remove(icdId) }
            .subscribe(
                {
                    Timber.d("SchedulesRepository.refreshFromServer: Scheduled refresh is complete for %s", icdId)
                },
                {
                    Timber.d("Scheduled refresh failed for %s: %s", icdId, it)
                }
            )
    }

    /**
     * Refreshes only an icdId whose stream already holds an item; with no stream, or a stream
     * still waiting for its first fetch, it does nothing.
     */
    override fun attemptScheduleRefresh(icdId: String, scale: String) {
        val current = schedulesByIcdId[icdId]?.second?.value ?: return
        when (current) {
            is SchedulesReposData -> {
                // Compares against the scale stored by getSchedules, not the scale of the last
                // fetch, since nothing here rewrites the stored value.
                val areTempUnitsSame = schedulesByIcdId[icdId]?.first?.equals(scale)

                if (areTempUnitsSame != true) {
                    // Scale has changed, so we need to update
                    refreshFromServer(icdId, scale)
                    return
                }

                val now = timeProvider.currentTime
                // Data counts as stale after 5000 ms: fetched at 10000, a call at 14999 skips the
                // fetch and one at 15000 starts it.
                if (now - current.lastFetchedTimestamp >= 5000L) {
                    refreshFromServer(icdId, scale)
                }
            }
            is SchedulesReposError -> {
                // A stored error is retried on every call, with no wait between attempts, as long
                // as no fetch is running.
                refreshFromServer(icdId, scale)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The result also reaches whoever subscribes to the returned Single. The change operations
     * subscribe to it directly, so their fetches bypass refreshDisposables and can overlap a
     * running refresh.
     */
    private fun requestRefresh(icdId: String, scale: String): Single<SchedulesDTO> {
        Timber.d("SchedulesRepository.requestRefresh:$icdId, $scale")
        // The answer, or the failure, is published to the subscribers of this icdId.
        return awaitNetwork()
            .deferSingle { socketIo.requestScheduleV2(icdId, scale) }
            .doOnSuccess { schedulesByIcdId[icdId]?.second?.onNext(SchedulesReposData(it, timeProvider.currentTime)) }
            .doOnError { schedulesByIcdId[icdId]?.second?.onNext(SchedulesReposError(it)) }
            .subscribeOn(scheduler)
    }

    /**
     * Completes once the realtime socket is connected. There is no timeout, so callers wait while
     * offline.
     */
    private fun awaitNetwork(): Completable {
        return socketIo.serverConnectionStatus()
            .filter { socketState -> socketState is Connected }
            .take(1)
            .ignoreElements()
    }

    /**
     * Skips the staleness and scale checks but still yields to a refresh already running for
     * icdId.
     */
    override fun forceScheduleRefresh(icdId: String, scale: String) {
        refreshFromServer(icdId, scale)
    }

    override fun getSchedules(
        icdId: String,
        scale: String
    ): Observable<SchedulesObservableData> {
        // The first call for an icdId fixes the stored scale and starts a fetch; later calls reuse
        // the stream, start no fetch and ignore a different scale.
        val subject = schedulesByIcdId[icdId]?.second
            ?: BehaviorSubject.create<SchedulesObservableData>().also {
                schedulesByIcdId[icdId] = Pair(scale, it)
                refreshFromServer(icdId, scale)
            }
        // The BehaviorSubject replays its latest item, so a new subscriber gets the cached data or
        // error at once if a fetch has finished.
        return subject.share().subscribeOn(scheduler)
    }

    override fun createSchedule(createScheduleRequest: CreateScheduleRequest): Completable {
        // The refresh runs only after the create completes; if the create succeeds but the refresh
        // fails, the returned Completable still errors.
        return awaitNetwork()
            .andThenDeferred { socketIo.createSchedule(createScheduleRequest) }
            .andThenDeferred { requestRefresh(createScheduleRequest.icdId, createScheduleRequest.scale).ignoreElement() }
            .doOnError { Timber.e(it, "SchedulesRepository.createSchedule failed: %s", createScheduleRequest) }
    }

    override fun updateSchedule(updateScheduleRequest: UpdateScheduleRequest): Completable {
        return awaitNetwork()
            .andThenDeferred { socketIo.updateSchedule(updateScheduleRequest) }
            .andThenDeferred { requestRefresh(updateScheduleRequest.icdId, updateScheduleRequest.scale).ignoreElement() }
    }

    override fun deleteSchedule(icdId: String, scale: String, scheduleId: Int): Completable {
        return awaitNetwork()
            .andThenDeferred { socketIo.deleteSchedule(icdId, scale, scheduleId) }
            .andThenDeferred { requestRefresh(icdId, scale).ignoreElement() }
    }

    override fun setActiveSchedule(icdId: String, scale: String, scheduleId: Int): Completable {
        return awaitNetwork()
            .andThenDeferred { socketIo.activateSchedule(icdId, scale, scheduleId) }
            .andThenDeferred { requestRefresh(icdId, scale).ignoreElement() }
    }

    override fun copySchedule(
        icdId: String,
        scale: String,
        scheduleDTO: ScheduleDTO
    ): Completable {
        // The copy keeps the source days and takes the caller's scale; a source named Weekday
        // becomes Weekday (Copy). Locale.US keeps the lowercased mode name independent of the
        // device language.
        val createScheduleRequest = CreateScheduleRequest(
            icdId,
            "${scheduleDTO.name} (Copy)",
            scheduleDTO.mode.name.lowercase(Locale.US),
            scale,
            scheduleDTO.scheduleDays
        )

        return awaitNetwork()
            .andThenDeferred { socketIo.createSchedule(createScheduleRequest) }
            .andThenDeferred { requestRefresh(icdId, scale).ignoreElement() }
            .doOnError { Timber.e(it, "SchedulesRepository.copySchedule failed: %s, %s, %s", icdId, scale, scheduleDTO) }
    }
}
