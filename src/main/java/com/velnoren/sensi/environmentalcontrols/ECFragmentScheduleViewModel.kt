/*
 * Turns a thermostat's control mode and schedule projection into a single DataHolder for the
 * schedule area, replayed to late subscribers by a BehaviorSubject. Init combines the projection
 * stream for this icd id with the thermostat and control-mode streams and stores the newest triple
 * in latest. It then calls publish, which maps that triple to an off, geofencing or
 * schedule-projection holder. cancelHold sets holdPending around the cancel request and
 * republishes each time, so the hold reads as in progress until the request ends. Stream callbacks
 * and cancelHold share latest, statusText and scheduleProjectionMode, and publish is synchronized
 * on the instance.
 */
package com.velnoren.sensi.environmentalcontrols

import androidx.lifecycle.ViewModel
import com.common.then
import com.velnoren.sensi.R
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.data.ScheduleType
import com.velnoren.sensi.api.events.ControlMode
import com.velnoren.sensi.api.data.ScheduleProjectionInfo
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.environmentalcontrols.scheduleprojection.Hold
import com.velnoren.sensi.environmentalcontrols.scheduleprojection.HoldProgress
import com.velnoren.sensi.environmentalcontrols.scheduleprojection.NoHold
import com.velnoren.sensi.environmentalcontrols.scheduleprojection.ScheduleProjectionSetpoint
import com.velnoren.sensi.environmentalcontrols.scheduleprojection.ScheduleProjectionView
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.util.observables.getConnectedThermostat
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.base.AbstractDateTime
import timber.log.Timber

/**
 * Defaults take collaborators from the application instance; callers can pass their own streams
 * and scheduler instead. The control-mode stream comes from each emitted thermostat's
 * controlModel.
 */
class ECFragmentScheduleViewModel constructor(private val icdId: String, private val scheduleProjectionModel: ScheduleProjectionModelInterface = SensiApplication.instance(), networkServiceModel: NetworkServiceModel = SensiApplication.instance(), thermostatObservable: Observable<Thermostat> = networkServiceModel.thermostatObservable.getConnectedThermostat(icdId), controlModeObservable: Observable<ControlMode> = thermostatObservable.flatMap { it.controlModel.controlModeObservable }, private val scheduler: Scheduler = Schedulers.computation() ) : ViewModel() {
  // Written only in the scheduling branch of publish, so it stays null until the first scheduling
  // projection and keeps its last value in other modes.
  var scheduleProjectionMode: ScheduleType? = null
    private set

  private val hourOnlyFormat: String
    get() = "h a"

  private val hourMinuteFormat: String
    get() = "h:mm a"

  private val homeLabel: String
    get() = "home"

  // Written in the geofencing branch and read back only to choose the home or away holder.
  private var statusText: String = "Unknown"

  private val disposables: CompositeDisposable = CompositeDisposable()

  private val scheduleTypeSubject: BehaviorSubject<DataHolder> = BehaviorSubject.create<DataHolder>()

  val scheduleTypeObservable: Observable<DataHolder> = scheduleTypeSubject

  // True while a cancel request is in flight; it turns Hold into HoldProgress in publish.
  private val holdPending: AtomicBoolean = AtomicBoolean(false)

  // The latest projection, thermostat and control mode, so a hold change can redraw the strip.
  private var latest: Triple<ScheduleProjectionInfo, Thermostat, ControlMode>? = null

  init {
    // combineLatest emits only after all three streams have emitted once. distinctUntilChanged
    // then drops a triple equal to the previous one.
    val projectionObservable = Observable.combineLatest(scheduleProjectionModel.getScheduleProjectionObservable().filter { it.icdId == icdId }, thermostatObservable, controlModeObservable, Function3 { projection: ScheduleProjectionInfo, thermostat: Thermostat, mode: ControlMode -> Triple(projection, thermostat, mode) }).subscribeOn(scheduler).distinctUntilChanged()
    this.disposables.addAll(projectionObservable.subscribe({ synchronized(this) { latest = it; publish() } }, Timber::e))
    // The projection arrives only when asked for.
    scheduleProjectionModel.sendGetProjectionEvent(icdId)
  }

  /** Shows the schedule strip while scheduling, the home/away chip while geofencing, else nothing. */
  @Synchronized
  private fun publish() {
    // Nothing is published before the first combined value arrives, so a cancelHold issued earlier
    // emits nothing.
    val (projection, thermostat, controlMode) = latest ?: return
    val timezone = thermostat.thermostatRegistrationModel.timezone ?: DateTimeZone.getDefault()
    scheduleTypeSubject.onNext(when (controlMode) {
      ControlMode.OFF -> OffHolder
      ControlMode.GEOFENCING -> {
        // Home when any geofencing device value equals "home", ignoring case. A null map or no
        // match means away.
        statusText = if (thermostat.geofencingDevices?.values?.any { it.equals(homeLabel, true) } == true) homeLabel else "away"
        if (statusText == homeLabel) GeofencingHolder(R.drawable.geofencing_home_icon, R.string.geofencingHomeStatus)
        else GeofencingHolder(R.drawable.ic_geo_away, R.string.geofencingAwayStatus)
      }
      ControlMode.SCHEDULING -> {
        scheduleProjectionMode = projection.mode
        // The label follows the mode. In HEAT with heat 68 it shows 68°, in COOL with cool 74 it
        // shows 74°, and any other mode with 68 and 74 shows 68° - 74°.
        val label = { heat: Int?, cool: Int? ->
          when (scheduleProjectionMode) {
            ScheduleType.HEAT -> "$heat°"
            ScheduleType.COOL -> "$cool°"
            else -> "$heat° - $cool°"
          }
        }
        val hold = projection.hold
        val holdState = when {
          hold == null -> NoHold
          // A hold without an end time shows an empty time string, in progress or not.
          holdPending.get() -> HoldProgress(hold.end?.let { formatTime(it, timezone) } ?: "")
          else -> Hold(hold.end?.let { formatTime(it, timezone) } ?: "")
        }
        ScheduleProjectionHolder(ScheduleProjectionView.ScheduleProjectionViewData(projection.name,
          projection.projection.map { ScheduleProjectionSetpoint.SetpointViewData(label(it.heat, it.cool), formatTime(it.start, timezone)) },
          holdState))
      }
    })
  }

  // Clearing disposes the projection subscription and any cancel request still pending.
  override fun onCleared() {
    this.disposables.clear()
    super.onCleared()
  }

  // Only holdPending changes here. The hold leaves the strip only when a later projection arrives
  // with a null hold.
  fun cancelHold() {
    Timber.d("ECFragmentScheduleViewModel.cancelHold")
    val cancelHoldCompletable: Completable = this.scheduleProjectionModel.cancelHold(this.icdId)
    // The subscription is added to disposables so that onCleared cancels a request still in
    // flight.
    // The hold shows its progress until the thermostat answers or the request fails.
    val cancelHoldSubscription: Disposable = cancelHoldCompletable.doOnSubscribe { holdPending.set(true); publish() }.subscribeOn(this.scheduler)
      .subscribe({ holdPending.set(false); publish() }, { holdPending.set(false); publish(); Timber.e(it) })
    this.disposables.addAll(cancelHoldSubscription)
  }

  // Takes epoch seconds and drops the minutes when they are zero. For example, 7:00 in the zone
  // gives 7 AM, while 7:30 gives 7:30 AM.
  fun formatTime(timeInSeconds: Long, timezone: DateTimeZone): String {
    val dateTime: AbstractDateTime = DateTime(timeInSeconds * 1000L, timezone)
    // A null result from then selects the hour-only pattern below.
    var hourTemplate: String? = (dateTime.getMinuteOfHour() > 0) then this.hourMinuteFormat
    if (hourTemplate == null) {
      hourTemplate = this.hourOnlyFormat
    }

    return dateTime.toString(hourTemplate)
  }
}
