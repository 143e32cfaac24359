package com.velnoren.sensi.servicereminders

import androidx.lifecycle.ViewModel

import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.servicereminders.ServiceReminder

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import org.joda.time.format.DateTimeFormat
import org.kodein.type.generic

import unnamed.di

/**
 * View Model used to transition model between repository and UpdateFormFragment view.
 * Handles UI view related concerns prior to updating repository.
 */
class UpdateFormFragmentViewModel(
    private val icdId: String,
    initServiceReminder: ServiceReminder,
    private val _initServiceReminder: ServiceReminder =
        // set the last completed date to the start of the day
        initServiceReminder.copy(
            lastCompletedDate = initServiceReminder.lastCompletedDate.withTime(0, 0, 0, 0)
        ),
    private val serviceReminderUpdateRepos: ServiceReminderUpdateRepos = di(SensiApplication)
        .Instance(generic<ServiceReminderUpdateRepos>(), null),
    private val scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    /**
     * Stores whether the current service reminder differs from the initial one
     */
    private val isChangedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Observable used to monitor changes to the editor
     */
    val isChangedObservable: Observable<Boolean> =
        // using the distinctUntilChanged operator here prevents dupe values from being emitted
        isChangedSubject.subscribeOn(scheduler).distinctUntilChanged()

    /**
     * Mediates the ServiceReminder selected
     */
    var currentServiceReminder: ServiceReminder = _initServiceReminder.copy()
        set(value) {
            // Compared with the initial reminder after its date is cut to midnight. Setting a
            // value equal to the current, non-initial one changes nothing and emits nothing.
            when {
                _initServiceReminder == value -> {
                    // have entered or restored initial value so no changes made
                    field = value.copy()
                    updateDurationSpinnerStates(field)
                    isChangedSubject.onNext(false)
                }
                field != value -> {
                    // the value is different so record the stored value
                    field = value.copy()
                    updateDurationSpinnerStates(field)
                    isChangedSubject.onNext(true)
                }

                // otherwise avoid setting if the value is the same
            }
        }

    // UI View State for ServiceReminder
    lateinit var runtimeDurationSpinnerState : String
    lateinit var calendarDurationSpinnerState : String

    /**
     * Only the spinner matching the reminder type gets its value here; the when below gives the
     * other one a default. A type other than "Calendar" or "Runtime" leaves both lateinit fields
     * unset, and reading either one throws.
     */
    init {
        updateDurationSpinnerStates(_initServiceReminder)

        // set default on runtime or calendar duration
        with(_initServiceReminder.duration.type) {
            when (this) {
                "Calendar" -> runtimeDurationSpinnerState = "300 Hours"
                "Runtime" -> calendarDurationSpinnerState = "3 Months"
            }
        }
    }

    /**
     * Only the spinner for the reminder's type is refreshed. The other one keeps its last value.
     */
    private fun updateDurationSpinnerStates(serviceReminder: ServiceReminder) {
        with(serviceReminder.duration.type) {
            when (this) {
                "Calendar" -> calendarDurationSpinnerState = formatDuration(serviceReminder)
                "Runtime" -> runtimeDurationSpinnerState = formatDuration(serviceReminder)

            }
        }
    }

    val lastCompletedDateFormat: String
        get() = currentServiceReminder.lastCompletedDate
            .toString(DateTimeFormat.mediumDate())

    /**
     * Exact, case-sensitive match.
     */
    fun isRuntimeBased(): Boolean = "Runtime" == currentServiceReminder.duration.type

    /**
     * Commits the currently selected ServiceReminder
     */
    fun update(): Completable =
        if (currentServiceReminder == _initServiceReminder) {
            // An unchanged reminder completes without calling the repository.
            Completable.complete()
        } else {
            serviceReminderUpdateRepos.updateServiceReminder(
                icdId,
                currentServiceReminder
            )
        }.subscribeOn(scheduler)

    fun delete(): Completable =
        serviceReminderUpdateRepos.delete(
            icdId,
            currentServiceReminder.reminderId
        ).subscribeOn(scheduler)

    companion object {
        // A value of 3 with unit "Months" gives "3 Months", the same form as the spinner defaults.
        fun formatDuration(serviceReminder: ServiceReminder) =
            "${serviceReminder.duration.value} ${serviceReminder.duration.unit}"
    }
}
