package com.velnoren.sensi.environmentalcontrols

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.velnoren.sensi.api.models.OperatingMode
import com.velnoren.sensi.thermostat.LastRunningMode
import com.velnoren.sensi.thermostat.TemperatureModel
import com.velnoren.sensi.thermostat.Thermostat
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The ViewModel for the [EnvironmentalControlFragment]
 *
 * @param thermostatObservable An observable source of the current thermostat to display. This observable is multicasted.
 * @param scheduler The scheduler to utilize for all terminal operations
 * @param earlyDisposables Disposables to clear when the ViewModel is cleared
 * @param thermostatMapper for mapping the thermostat data into view data
 */
@StabilityInferred(parameters = 0)
class EnvironmentalControlFragmentViewModel(
    thermostatObservable: Observable<Thermostat>,
    scheduler: Scheduler = Schedulers.computation(),
    earlyDisposables: CompositeDisposable = CompositeDisposable(),
    thermostatMapper: TemperatureControl.ThermostatMapper = TemperatureControl.ThermostatMapper()
) : ViewModel() {

    /**
     * A [CompositeDisposable] to hold all of the subscriptions for this ViewModel
     */
    private val disposables = earlyDisposables

    /**
     * The subject holding the most recently determined [ECViewData] for the view to handle.
     */
    private val viewDataSubject: BehaviorSubject<ECViewData> = BehaviorSubject.create()

    // The last running mode, also updated when the user selects a set-point.
    private val lastRunningModeSubject =
        BehaviorSubject.createDefault(LastRunningMode.UNKNOWN)

    /**
     * An observable stream of the [ECViewData] to present to the UI
     */
    val viewDataObservable: Observable<ECViewData> = viewDataSubject

    /**
     * Subject to receive events from the user tapping on the outdoor sensor.
     * @see tappedOutdoorSensor
     */
    private val tappedOutdoorSensorSubject = PublishSubject.create<String>()

    /**
     * Observable to splice to access the user tapping events on the outdoor sensor.
     * @see getTappedOutdoorSensorObservable
     */
    private val tappedOutdoorSensorObservable = tappedOutdoorSensorSubject
        .throttleFirst(500L, TimeUnit.MILLISECONDS, scheduler)

    /**
     * The current operating mode of the thermostat
     */
    @Volatile
    private var operatingMode: OperatingMode? = null

    /**
     * The current temperature model of the thermostat
     */
    @Volatile
    private var temperatureModel: TemperatureModel? = null

    /**
     * The last mode the HVAC was running in (if known)
     */
    @Volatile
    private var lastRunningMode: LastRunningMode?  = null

    /**
     * All subscriptions below share one upstream subscription to thermostatObservable through the
     * replayed connection.
     */
    init {
        // replay(1) makes the source connectable: nothing flows until connect() at the end of
        // init, so every subscription is attached first, and each one gets the latest thermostat
        // when it subscribes.
        val mThermostatObservable = thermostatObservable.replay(1) // hold onto the current thermostat for latecomers

        // Last running mode derived from the thermostat's current state
        disposables.addAll(
            mThermostatObservable
                .map { it.demandModel.lastMode }
                .subscribeOn(scheduler)
                .subscribe({ lastRunningModeSubject.onNext(it) }, Timber::e)
        )

        // Merges thermostatObservable and lastRunningModeSubject updates. Need this for the 'if AUTO' checks
        val mergedTemperatureModelObservable = Observable.combineLatest(
            mThermostatObservable.map { it.temperatureModel },
            lastRunningModeSubject,
            BiFunction<TemperatureModel, LastRunningMode, TemperatureModelLastRunningMode> { model, runningMode ->
                TemperatureModelLastRunningMode(
                    model,
                    runningMode
                )
            })
            .distinctUntilChanged()

        // Caches the model and running mode for upTemp and downTemp. combineLatest emits only once
        // both sources have a value, but lastRunningModeSubject starts at UNKNOWN, so the first
        // thermostat is enough. distinctUntilChanged relies on data-class equality of the pair.
        disposables.addAll(
            mergedTemperatureModelObservable
                .subscribeOn(scheduler)
                .subscribe(
                    {
                        temperatureModel = it.temperatureModel
                        lastRunningMode = it.lastRunningMode
                    },
                    Timber::e
                )
        )

        // Operating mode updates
        disposables.addAll(
            mThermostatObservable
                .map { it.modeModel.operatingMode }
                .distinctUntilChanged()
                .subscribeOn(scheduler)
                .subscribe({ operatingMode = it }, Timber::e)
        )

        // View data for the UI
        disposables.addAll(thermostatMapper.map(mThermostatObservable, mergedTemperatureModelObservable.map { it.lastRunningMode })
            .map { ECViewData(it.second, it.first) }
            .distinctUntilChanged()
            .subscribeOn(scheduler)
            .subscribe(
                {
                    // Only distinct view data reaches here; the BehaviorSubject replays the latest
                    // value to a view that subscribes later.
                    viewDataSubject.onNext(it)
                },
                Timber::e
            ))

        // Let the connection start running
        mThermostatObservable.connect { disposables.add(it) }
    }

    /**
     * In AUTO this makes up and down move the heat setpoint, until the next thermostat emission
     * overwrites it with the reported running mode.
     */
    fun heatPointSelected() {
        lastRunningModeSubject.onNext(LastRunningMode.HEAT)
    }

    fun coolSetpointSelected() {
        lastRunningModeSubject.onNext(LastRunningMode.COOL)
    }

    /**
     * The observable stream of user taps on the outdoor sensor
     */
    fun getTappedOutdoorSensorObservable(): Observable<String> = tappedOutdoorSensorObservable

    /**
     * Taps reach observers throttled: the first tap in any 500 ms window passes and the rest are
     * dropped.
     */
    fun tappedOutdoorSensor(sensorId: String) {
        tappedOutdoorSensorSubject.onNext(sensorId)
    }

    override fun onCleared() {
        // Disposes every subscription, including the replay connection. clear() leaves the
        // passed-in CompositeDisposable usable.
        disposables.clear() // clear disposables when the VM is obsolete
        super.onCleared()
    }

    /**
     * Lowers the setpoint for the active mode; AUX uses the heat setpoint. In AUTO the setpoint is
     * chosen by lastRunningMode. Null, UNKNOWN and OFF change nothing and only log.
     */
    fun downTemp() {
        // operatingMode is set only when the thermostat's modes stream emits the value equal to
        // its temperature model's mode, so it can stay null.
        when (operatingMode) {
            null -> Timber.e("EnvironmentalControlFragmentViewModel.downTemp: operatingMode was null")
            OperatingMode.COOL ->
                temperatureModel?.decreaseCoolTemperature()
            OperatingMode.HEAT, OperatingMode.AUX ->
                temperatureModel?.decreaseHeatTemperature()
            OperatingMode.AUTO -> when (lastRunningMode) {
                null -> Timber.e(
                    "EnvironmentalControlFragmentViewModel.downTemp: lastRunningMode was null"
                )
                // With no known running mode there is no setpoint to choose, so nothing changes.
                LastRunningMode.UNKNOWN -> Timber.d(
                    "EnvironmentalControlFragmentViewModel.downTemp:$lastRunningMode"
                )
                LastRunningMode.COOL -> temperatureModel?.decreaseCoolTemperature()
                LastRunningMode.HEAT -> temperatureModel?.decreaseHeatTemperature()
            }
            OperatingMode.OFF, OperatingMode.UNKNOWN -> Timber.d(
                "EnvironmentalControlFragmentViewModel.downTemp:$operatingMode"
            )
        }
    }

    /**
     * Same rules as downTemp, raising the setpoint instead.
     */
    fun upTemp() {
        when (operatingMode) {
            null -> Timber.e("EnvironmentalControlFragmentViewModel.upTemp: operatingMode was null")
            OperatingMode.COOL ->
                temperatureModel?.increaseCoolTemperature()
            OperatingMode.HEAT, OperatingMode.AUX ->
                temperatureModel?.increaseHeatTemperature()
            OperatingMode.AUTO -> when (lastRunningMode) {
                null -> Timber.e(
                    "EnvironmentalControlFragmentViewModel.upTemp: lastRunningMode was null"
                )
                LastRunningMode.UNKNOWN -> Timber.d(
                    "EnvironmentalControlFragmentViewModel.upTemp:$lastRunningMode"
                )
                LastRunningMode.COOL -> temperatureModel?.increaseCoolTemperature()
                LastRunningMode.HEAT -> temperatureModel?.increaseHeatTemperature()
            }
            OperatingMode.OFF, OperatingMode.UNKNOWN -> Timber.d(
                "EnvironmentalControlFragmentViewModel.upTemp:$operatingMode"
            )
        }
    }
}

/* Intermediate data object */
private data class TemperatureModelLastRunningMode(
    val temperatureModel: TemperatureModel,
    val lastRunningMode: LastRunningMode
)
