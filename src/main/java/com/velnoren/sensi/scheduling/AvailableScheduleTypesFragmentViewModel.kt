/*
 * Produces the view state for the available schedule types screen by combining the schedules and
 * capabilities streams for one icdId and scale. Once both sources have emitted, each new emission
 * from either one turns the latest pair into an AvailableScheduleTypes or an
 * AvailableScheduleTypesError. That result is pushed into a BehaviorSubject. The screen reads
 * availableScheduleTypesViewData, which replays the latest state. The subscription starts in init
 * and is cleared in onCleared.
 */
package com.velnoren.sensi.scheduling

import androidx.lifecycle.ViewModel
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.thermostat.capabilities.CapabilitiesObservableData
import com.velnoren.sensi.thermostat.capabilities.CapabilitiesRepos
import com.velnoren.sensi.thermostat.capabilities.CapabilitiesReposData
import com.velnoren.sensi.thermostat.capabilities.CapabilitiesReposError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.kodein.di.direct
import org.kodein.di.instance
import timber.log.Timber

class AvailableScheduleTypesFragmentViewModel(
  private val icdId: String,
  private val scale: String,
  schedulesRepository: SchedulesRepos = SensiApplication.getApplicationInstance().di
    .direct.instance(),
  capabilitiesRepository: CapabilitiesRepos = SensiApplication.getApplicationInstance().di
    .direct.instance(),
  scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

  private val disposables: CompositeDisposable = CompositeDisposable()
  /**
   * Holds the latest state, so a new subscriber such as a recreated view receives it at once.
   */
  private val stateSubject: BehaviorSubject<AvailableScheduleTypesViewData> =
    BehaviorSubject.create<AvailableScheduleTypesViewData>()
  private val viewData: Observable<AvailableScheduleTypesViewData> =
    stateSubject
      .subscribeOn(scheduler)
      .distinctUntilChanged()

  val availableScheduleTypesViewData: Observable<AvailableScheduleTypesViewData>
    get() = viewData

  init {
    val schedules = schedulesRepository.getSchedules(icdId, scale)
    val capabilities = capabilitiesRepository.getCapabilities(icdId)
    val combineFunction = { s: SchedulesObservableData, c: CapabilitiesObservableData ->
      Timber.d("AvailableScheduleTypesFragmentViewModel.combineLatest:icdID:$icdId, scale:$scale")
      when (c) {
        is CapabilitiesReposData -> when (s) {
          is SchedulesReposData -> {
            // A mode gets the name of its first active schedule only when the device supports that
            // mode, and heat also counts as supported when aux is. For example, if cool is false
            // in systemModes, cool is null even when a cool schedule is active.
            AvailableScheduleTypes(
              cool = if (c.dto.systemModes.cool) s.dto.cool?.firstOrNull { it.isActive }?.name
              else null,
              heat = if (c.dto.systemModes.heat || c.dto.systemModes.aux)
                s.dto.heat?.firstOrNull { it.isActive }?.name else null,
              auto = if (c.dto.systemModes.auto) s.dto.auto?.firstOrNull { it.isActive }?.name
              else null
            )
          }
          is SchedulesReposError ->
            AvailableScheduleTypesError("${s.origin.message ?: "Unknown SchedulesReposError"}")
        }
        is CapabilitiesReposError ->
          AvailableScheduleTypesError("${c.original.message ?: "Unknown CapabilitiesReposError"}")
      }
    }
    val onNext: (AvailableScheduleTypesViewData) -> Unit =
      { availableScheduleTypes: AvailableScheduleTypesViewData ->
        this.stateSubject.onNext(availableScheduleTypes)
        Timber.d(
          "AvailableScheduleTypesFragmentViewModel.combineLatest:icdID:$icdId, scale:$scale" +
            ", AvailableScheduleTypes:$availableScheduleTypes"
        )
      }
    // An error from either source ends the combined subscription, so after this error state no
    // further updates arrive.
    val onError = { e: Throwable ->
      this.stateSubject.onNext(AvailableScheduleTypesError("${e.message ?: "Unknown Error occurred"}"))
      Timber.e(
        e,
        "AvailableScheduleTypesFragmentViewModel.combineLatest:icdID:$icdId, scale:$scale"
      )
    }
    disposables.add(
      Observable.combineLatest(schedules, capabilities, combineFunction)
      .subscribeOn(scheduler)
      .subscribe(onNext, onError)
    )
  }

  override fun onCleared() {
    this.disposables.clear()
  }
}
