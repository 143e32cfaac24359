/*
 * Loads the schedules of one mode for a device and scale, publishes them as state flows, and runs
 * set-active, copy and delete requests against the repository. The init block subscribes to the
 * repository stream, picks the heat, cool or auto list, sorts it by name and, on the given
 * scheduler, stores it in loadedSchedules, whose setter rebuilds the public list. The three
 * operations look the schedule up in loadedSchedules and hand the repository's Completable to
 * runScheduleOperation, which drives isLoading and sets error on failure. The list itself changes
 * only when getSchedules emits again. Every subscription lives in disposables until onCleared.
 */
package com.velnoren.sensi.scheduling_v2.viewmodels

import com.velnoren.sensi.scheduling.SchedulesReposData
import com.velnoren.sensi.scheduling.SchedulesReposError

import androidx.lifecycle.ViewModel
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.data.ScheduleDTO
import com.velnoren.sensi.api.data.ScheduleType
import com.velnoren.sensi.scheduling.SchedulesRepos
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.kodein.di.instance
import timber.log.Timber
import unnamed.directDI

class ScheduleSelectionViewModel(
    private val icdId: String,
    private val scale: String,
    private val scheduleType: ScheduleType,
    private val schedulesRepository: SchedulesRepos = SensiApplication.directDI().instance(),
    private val scheduler: Scheduler = AndroidSchedulers.mainThread()
) : ViewModel() {
    private val disposables = CompositeDisposable()
    /**
     * Null before the first emission, so lookups by id return null until then.
     */
    private var loadedSchedules: List<ScheduleDTO>? = null
        set(value) {
            // An equal list emits nothing new; a null list publishes an empty one, and each entry
            // shows the active indicator only if its DTO is active.
            if (field != value)
                schedulesState.update { value?.mapIndexed { index: Int, scheduleDTO: ScheduleDTO ->
                    scheduleDTO.asFavoritable().apply {
                        // Only the active schedule can show the active indicator.
                        isActiveIndicator = scheduleDTO.isActive
                    }
                } ?: emptyList()  }
            field = value
        }
    /**
     * Starts empty, so observers see an empty list before the first load finishes.
     */
    private val schedulesState = MutableStateFlow<List<SelectableSchedule>>(ArrayList())
    val schedules : StateFlow<List<SelectableSchedule>> = schedulesState.asStateFlow()
    private val errorState = MutableStateFlow<ScheduleSelectionError?>(null)
    val error : StateFlow<ScheduleSelectionError?> = errorState.asStateFlow()
    private val loadingState = MutableStateFlow(false)
    val isLoading : StateFlow<Boolean> = loadingState.asStateFlow()
    private val refreshingState = MutableStateFlow(false)
    val isRefreshing : StateFlow<Boolean> = refreshingState.asStateFlow()

    init {
        // The refresh is requested before subscribing; isLoading stays true until the first
        // emission or error.
        schedulesRepository.attemptScheduleRefresh(icdId, scale)
        loadingState.value = true
        disposables.add(
            schedulesRepository.getSchedules(icdId, scale)
                .map { data ->
                    when (data) {
                        is SchedulesReposData -> when (scheduleType) {
                            ScheduleType.HEAT -> data.dto.heat
                            ScheduleType.COOL -> data.dto.cool
                            ScheduleType.AUTO -> data.dto.auto
                        }
                        is SchedulesReposError -> throw data.origin
                    }
                }
                .map {
                    // This branch writes state on the upstream thread, before observeOn, and also
                    // clears any earlier error.
                    if (it.isEmpty()) {
                        //return an empty list
                        schedulesState.value = emptyList()
                        errorState.value = null
                        emptyList()
                    } else
                        it.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { schedule -> schedule.name })

                }
                .observeOn(scheduler)
                .subscribe(
                    {
                        Timber.d("ScheduleSelectionViewModel: collect values: ${it.map { "" + it.id + "-" + it.name }}")
                        loadingState.value = false
                        refreshingState.value = false
                        // Assigned last, so the setter republishes the list after both progress
                        // flags are cleared.
                        loadedSchedules = it
                    },
                    {
                        // loadedSchedules is left untouched, so the last loaded list stays shown
                        // alongside the error.
                        errorState.value = ScheduleSelectionError.FailedToLoadSchedules
                        loadingState.value = false
                        refreshingState.value = false
                    }
                )
        )
    }

    /**
     * The operation name is used only in logs; errorToShow is published only if the Completable
     * fails.
     */
    private fun runScheduleOperation(operation: String, scheduleId: Int, completable: Completable, errorToShow: ScheduleSelectionError) {
        Timber.d("ScheduleSelectionViewModel.$operation: $scheduleId")
        loadingState.value = true
        disposables.add(
            completable
                .observeOn(scheduler)
                .subscribe(
                    {
                        Timber.d("ScheduleSelectionViewModel.$operation: $scheduleId success")
                        loadingState.value = false
                    },
                    {
                        Timber.d(it, "ScheduleSelectionViewModel.$operation failed: ${it.message}")
                        loadingState.value = false
                        errorState.value = errorToShow
                    }
                )
        )
    }

    fun clearError() { errorState.value = null }

    override fun onCleared() {
        // Disposes every subscription so no callback writes state after the view model is gone.
        disposables.clear()
        super.onCleared()
    }

    fun refreshSchedules() {
        // Only the getSchedules subscriber resets this flag, so it stays true until that stream
        // emits or fails.
        refreshingState.value = true
        schedulesRepository.forceScheduleRefresh(icdId, scale)
    }

    /**
     * Returns null before the first load or when no loaded schedule has that id.
     */
    fun getScheduleById(scheduleId: Int): ScheduleDTO? = loadedSchedules?.firstOrNull { it.id == scheduleId }

    fun setActiveSchedule(scheduleId: Int) {
        // An unknown id is ignored silently, with no error shown.
        val schedule = getScheduleById(scheduleId) ?: return
        if (schedule.isActive) {
            Timber.d("ScheduleSelectionViewModel.setActiveSchedule: schedule ${schedule.id} is already active")
            return
        }
        // The function reference name yields "setActiveSchedule" for the log lines.
        runScheduleOperation(::setActiveSchedule.name, schedule.id, schedulesRepository.setActiveSchedule(this.icdId, scale, schedule.id), ScheduleSelectionError.FailedToSetActiveSchedule)
    }

    fun copySchedule(scheduleId: Int) {
        val schedule = getScheduleById(scheduleId) ?: return
        // Unlike the other two operations, copy passes the whole DTO rather than its id.
        runScheduleOperation(::copySchedule.name, schedule.id, schedulesRepository.copySchedule(this.icdId, scale, schedule), ScheduleSelectionError.FailedToCopySchedule)
    }

    fun deleteSchedule(scheduleId: Int) {
        val schedule = getScheduleById(scheduleId) ?: return
        // The active schedule is never deleted; the request is only logged and no error is shown.
        if (schedule.isActive) {
            //cannot delete current schedule
            Timber.d("ScheduleSelectionViewModel.deleteSchedule: cannot delete active schedule ${schedule.id}")
            return
        }
        runScheduleOperation(::deleteSchedule.name, schedule.id, schedulesRepository.deleteSchedule(this.icdId, scale, schedule.id), ScheduleSelectionError.FailedToDeleteSchedule)
    }
}
