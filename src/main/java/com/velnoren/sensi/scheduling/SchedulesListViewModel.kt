/*
 * Loads one mode's schedules for one icdId and scale from the repository, sorts them by name, and
 * publishes them with a loading, loaded or error view state. Two BehaviorSubjects hold the latest
 * state and list, so each new subscriber gets the current value right away. Copy, delete and
 * set-active return Completables that change the shared state when they are subscribed, complete
 * or fail. The load starts in init and is disposed in onCleared.
 */
package com.velnoren.sensi.scheduling

import androidx.lifecycle.ViewModel
import com.velnoren.sensi.R
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.data.ScheduleDTO
import com.velnoren.sensi.api.data.ScheduleType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.schedulers.Schedulers
import kotlin.collections.sortedWith
import org.kodein.di.direct
import org.kodein.di.instance
import timber.log.Timber

internal class SchedulesListViewModel(
    private val icdId: String,
    private val mode: ScheduleType,
    private val scale: String,
    private val schedulesRepository: SchedulesRepos = SensiApplication.applicationInstance.di.direct.instance(),
    private val scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Starts as SchedulesLoading, so the view shows loading until the first result or error
     * arrives.
     */
    private val statesSubject = BehaviorSubject.createDefault<SchedulesViewState>(SchedulesLoading)

    private val listSubject = BehaviorSubject.create<List<ScheduleDTO>>()

    private val viewStateObservable: Observable<SchedulesViewState> =
        statesSubject.subscribeOn(scheduler)

    /**
     * Drops a list equal to the previous one, element by element, so repeated identical repository
     * emissions do not reach the view.
     */
    private val listObservable: Observable<List<ScheduleDTO>> =
        listSubject.subscribeOn(scheduler).distinctUntilChanged()

    val schedulesViewStateObservable: Observable<SchedulesViewState>
        get() = viewStateObservable

    val schedulesListObservable: Observable<List<ScheduleDTO>>
        get() = listObservable

    init {
        disposables.add(
            schedulesRepository.getSchedules(icdId, scale)
                .map {
                    when (it) {
                        is SchedulesReposData -> {
                            val schedules =
                                when (mode) {
                                    ScheduleType.COOL -> it.dto.cool
                                    ScheduleType.HEAT -> it.dto.heat
                                    ScheduleType.AUTO -> it.dto.auto
                                }
                            // Sorts by name ignoring case, so "alpha", "Beta", "gamma" keep that
                            // order instead of "Beta" coming first.
                            schedules.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
                        }
                        is SchedulesReposError -> {
                            // A repository error item sets the error state but does not end the
                            // stream, which carries on with an empty list.
                            statesSubject.onNext(
                                SchedulesError(
                                    R.string.existing_schedules_stream_error,
                                    it.origin.message
                                )
                            )
                            emptyList()
                        }
                    }
                }
                .subscribeOn(scheduler)
                .subscribe({
                    Timber.d("SchedulesListViewModel.init:$it")
                    // An empty list leaves the state as it is. An error set in the map above, or
                    // the initial loading state, is not replaced by loaded.
                    if (it.isNotEmpty())
                        statesSubject.onNext(SchedulesLoaded)
                    listSubject.onNext(it)
                }, {
                    Timber.e(it, "SchedulesListViewModel.init")
                    // A failure of the stream itself ends this subscription, so no later
                    // repository updates are received.
                    statesSubject.onNext(
                        SchedulesError(
                            R.string.existing_schedules_stream_error,
                            it.message
                        )
                    )
                }
                )
        )
    }

    fun copySchedule(scheduleDTO: ScheduleDTO): Completable {
        Timber.d("SchedulesListViewModel.copySchedule:" + icdId + ", " + scheduleDTO)
        return withLoadingAndErrors(
            schedulesRepository.copySchedule(icdId, scale, scheduleDTO),
            R.string.error_schedule_update_title
        )
    }

    fun deleteSchedule(scheduleDTO: ScheduleDTO): Completable {
        Timber.d("SchedulesListViewModel.deleteSchedule:" + icdId + ", " + scheduleDTO)
        // An active schedule is not deleted. The call returns an already completed Completable and
        // the state does not change.
        return if (!scheduleDTO.isActive)
            withLoadingAndErrors(
                schedulesRepository.deleteSchedule(icdId, scale, scheduleDTO.id),
                R.string.error_schedule_delete_title
            )
        else
            Completable.complete()
    }

    fun setActive(scheduleDTO: ScheduleDTO): Completable {
        Timber.d("SchedulesListViewModel.setActive:" + icdId + ", " + scheduleDTO)
        // Making an already active schedule active again does nothing and completes at once.
        return if (!scheduleDTO.isActive)
            withLoadingAndErrors(
                schedulesRepository.setActiveSchedule(icdId, scale, scheduleDTO.id),
                R.string.error_schedule_set_active
            )
        else
            Completable.complete()
    }

    /**
     * Nothing happens until the returned Completable is subscribed. On subscribe the state becomes
     * loading, then loaded on completion or a CompletableError carrying the given title on
     * failure.
     */
    private fun withLoadingAndErrors(source: Completable, title: Int): Completable =
        source
            .doOnSubscribe { statesSubject.onNext(SchedulesLoading) }
            .doOnComplete { statesSubject.onNext(SchedulesLoaded) }
            .doOnError {
                Timber.e(it, "SchedulesListViewModel.updateViewStatForCompletable")
                statesSubject.onNext(
                    CompletableError(
                        title,
                        R.string.error_schedule_update_message
                    )
                )
            }
            .subscribeOn(scheduler)

    override fun onCleared() {
        // Only the init subscription is held here. Completables returned by the other methods are
        // disposed by whoever subscribes to them.
        disposables.clear()
    }
}
