package com.velnoren.sensi.environmentalcontrols

import androidx.lifecycle.ViewModel
import com.common.then
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.data.ScheduleType
import com.velnoren.sensi.api.events.ControlMode
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.thermostat.Thermostat
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.base.AbstractDateTime
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.TypeReference
import org.kodein.type.typeToken
import timber.log.Timber
import unnamed.CombineLatestFunction
import unnamed.CompletionAction
import unnamed.ConsumerAdapter2
import unnamed.ConsumerDispatcher2
import unnamed.GenericCallback
import unnamed.Injector
import unnamed.MappingFunction2
import unnamed.PreferenceCallback
import unnamed.ProgressHandler

/**
 * The default arguments resolve dependencies from the injector and derive the thermostat and
 * control-mode streams from networkServiceModel; scheduler sets where subscriptions run.
 */
class ECFragmentScheduleViewModel constructor(private val icdId: String, private val scheduleProjectionModel: ScheduleProjectionModelInterface = Injector.direct(SensiApplication.Companion).Instance(GenericJVMTypeTokenDelegate(Objects.requireNonNull(typeToken(object : TypeReference<ScheduleProjectionModelInterface>() {}.superType)), ScheduleProjectionModelInterface::class.java), null), networkServiceModel: NetworkServiceModel = Injector.direct(SensiApplication.Companion).Instance(GenericJVMTypeTokenDelegate(Objects.requireNonNull(typeToken(object : TypeReference<NetworkServiceModel>() {}.superType)), NetworkServiceModel::class.java), null), thermostatObservable: Observable<Thermostat> = networkServiceModel.thermostatObservable.flatMapIterable(MappingFunction2(ProgressHandler(icdId, 12), 26)), controlModeObservable: Observable<ControlMode> = thermostatObservable.flatMap(MappingFunction2(PreferenceCallback(21), 27)), private val scheduler: Scheduler = Schedulers.computation() ) : ViewModel() {
  var scheduleProjectionMode: ScheduleType? = null
    private set

  private val hourOnlyFormat: String
    get() = "h a"

  private val hourMinuteFormat: String
    get() = "h:mm a"

  private val homeLabel: String
    get() = "home"

  private var statusText: String = "Unknown"

  private val disposables: CompositeDisposable = CompositeDisposable()

  // BehaviorSubject replays the latest schedule state to each subscriber that arrives after it was
  // emitted.
  private val scheduleTypeSubject: BehaviorSubject<DataHolder> = BehaviorSubject.create<DataHolder>()

  val scheduleTypeObservable: Observable<DataHolder> = scheduleTypeSubject

  private val holdPending: AtomicBoolean = AtomicBoolean(false)

  init {
    // This emits only after all three sources have emitted at least once; distinctUntilChanged
    // drops consecutive equal results.
    val projectionObservable = Observable.combineLatest(scheduleProjectionModel.scheduleProjectionObservable, thermostatObservable, controlModeObservable, CombineLatestFunction(this, 1)).subscribeOn(scheduler).distinctUntilChanged()
    this.disposables.addAll(projectionObservable.subscribe(ConsumerDispatcher2(GenericCallback(this, 1), 29), ConsumerAdapter2(PreferenceCallback(22), 0)))
    val scheduledControlModeObservable: Observable<ControlMode> = controlModeObservable.subscribeOn(scheduler)
    this.disposables.addAll(scheduledControlModeObservable.subscribe(ConsumerAdapter2(GenericCallback(this, 2), 1), ConsumerAdapter2(PreferenceCallback(23), 2)))
  }

  override fun onCleared() {
    // clear() disposes every subscription so no callback outlives the ViewModel, and unlike
    // dispose() it leaves the container usable.
    this.disposables.clear()
    super.onCleared()
  }

  fun cancelHold() {
    Timber.Forest.d("ECFragmentScheduleViewModel.cancelHold")
    val cancelHoldCompletable: Completable = this.scheduleProjectionModel.cancelHold(this.icdId)
    // The subscription is added to disposables so that onCleared cancels a request still in
    // flight.
    val cancelHoldSubscription: Disposable = (cancelHoldCompletable.doOnSubscribe(ConsumerDispatcher2(GenericCallback(this, 3), 27)).subscribeOn(this.scheduler)).subscribe(CompletionAction(this, 4), ConsumerDispatcher2(GenericCallback(this, 0), 28))
    this.disposables.addAll(cancelHoldSubscription)
  }

  // timeInSeconds is epoch seconds, and minutes appear only when nonzero: at UTC, 3600 gives "1
  // AM" and 5400 gives "1:30 AM".
  fun formatTime(timeInSeconds: Long, timezone: DateTimeZone): String {
    // The value is multiplied as a Long to turn seconds into the milliseconds DateTime expects.
    val dateTime: AbstractDateTime = DateTime(timeInSeconds * 1000L, timezone)
    var hourTemplate: String? = then(dateTime.getMinuteOfHour() > 0, this.hourMinuteFormat)
    if (hourTemplate == null) {
      hourTemplate = this.hourOnlyFormat
    }

    val formatted: String = dateTime.toString(hourTemplate)
    return formatted
  }
}
