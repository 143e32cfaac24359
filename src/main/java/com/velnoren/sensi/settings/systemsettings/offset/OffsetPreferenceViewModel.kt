package com.velnoren.sensi.settings.systemsettings.offset

import androidx.lifecycle.ViewModel
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.thermostat.SettingsModel
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.util.observables.getConnectedThermostat
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.kodein.di.direct
import org.kodein.di.instance
import timber.log.Timber

/**
 * Defaults are evaluated left to right, so thermostatObservable's default can use the scheduler
 * and networkServiceModel given before it.
 */
class OffsetPreferenceViewModel(icdId: String, scheduler: Scheduler = Schedulers.computation(), networkServiceModel: NetworkServiceModel = SensiApplication.di.direct.instance(), thermostatObservable: Observable<Thermostat> = networkServiceModel.thermostatObservable.getConnectedThermostat(icdId).subscribeOn(scheduler)) : ViewModel() {

    /**
     * BehaviorSubject replays its latest value, so a late subscriber still gets the current
     * offsets.
     */
    private val humidityOffsetSubject = BehaviorSubject.create<HumidityOffsetData>()

    val humidityOffsetDataObservable: Observable<HumidityOffsetData> =
        humidityOffsetSubject.subscribeOn(scheduler)

    private val tempOffsetSubject = BehaviorSubject.create<ThermostatOffsetData>()

    val tempOffsetDataObservable: Observable<ThermostatOffsetData> =
        tempOffsetSubject.subscribeOn(scheduler)

    private var settingsModel: SettingsModel? = null

    private val disposables = CompositeDisposable()

    init {
        disposables.addAll(thermostatObservable
            .flatMap { thermostat: Thermostat ->
                settingsModel?.dispose()
                settingsModel = thermostat.buildSettingsModel()
                // Limits are read only when both offsets are available; otherwise the other branch
                // runs and min and max go out as 0.
                if (settingsModel?.isTemperatureOffsetAvailable == true &&
                    settingsModel?.isHumidityOffsetAvailable == true
                ) {
                    // combineLatest emits nothing until all four sources have emitted once;
                    // distinctUntilChanged drops repeated offset values.
                    Observables.combineLatest(
                        settingsModel?.temperatureOffsetLimits!!,
                        settingsModel?.temperatureOffset!!.distinctUntilChanged(),
                        settingsModel?.humidityOffsetLimits!!,
                        settingsModel?.humidityOffset!!.distinctUntilChanged()
                    ){
                        tempLimits,tempOffset,humidityLimits,humidifierOffset ->
                        ThermostatOffsetData(
                            tempMin = tempLimits.getOrDefault(0),
                            tempMax = tempLimits.getOrDefault(1),
                            tempOffset = tempOffset
                        ) to HumidityOffsetData(
                                humidityMin = humidityLimits.getOrDefault(0),
                                humidityMax = humidityLimits.getOrDefault(1),
                                humidityOffset = humidifierOffset
                            )
                    }
                } else {
                    // Min and max are fixed at 0 here because no limits are read in this branch.
                    Observables.combineLatest(
                        settingsModel?.temperatureOffset!!.distinctUntilChanged(),
                        settingsModel?.humidityOffset!!.distinctUntilChanged()
                    ) { tempOffset, humidifierOffset ->
                        ThermostatOffsetData(
                            tempMin = 0,
                            tempMax = 0,
                            tempOffset = tempOffset
                        ) to HumidityOffsetData(
                            humidityMin = 0,
                            humidityMax = 0,
                            humidityOffset = humidifierOffset
                        )
                    }
                }
			}.subscribeOn(scheduler)
            .subscribe(
                {
					// Temperature is pushed before humidity, so a listener on both sees the
					// temperature update first.
					tempOffsetSubject.onNext(it.first)
					humidityOffsetSubject.onNext(it.second)
				},
				{ Timber.e(it) }
            ))
    }

    /**
     * Nulling settingsModel turns both setters into no-ops after the view model is cleared.
     */
    override fun onCleared() {
        disposables.clear()
        settingsModel = null
        super.onCleared()
    }


    /**
     * Does nothing until the first thermostat has built a settings model, or after onCleared.
     */
    fun setHumidityOffset(humidityOffset: Int) {
        settingsModel?.setHumidityOffset(humidityOffset)
    }

    fun setTemperatureOffset(temperatureOffset: Int) {
        settingsModel?.setTemperatureOffset(temperatureOffset)
    }
}
