/*
 * Turns a connected-thermostat stream into two replaying streams, one for temperature offsets and
 * one for humidity offsets, each with the device's limits. The subscription starts in init and
 * runs until onCleared. Each thermostat emission stores its settingsModel for the two setters. The
 * setters do nothing before the first emission or after clearing.
 */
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
 * Every dependency has a default. The default thermostat stream is built from the scheduler and
 * networkServiceModel parameters, so a passed model also feeds it.
 */
class OffsetPreferenceViewModel(icdId: String, scheduler: Scheduler = Schedulers.computation(), networkServiceModel: NetworkServiceModel = SensiApplication.di.direct.instance(), thermostatObservable: Observable<Thermostat> = networkServiceModel.thermostatObservable.getConnectedThermostat(icdId).subscribeOn(scheduler)) : ViewModel() {

    /**
     * BehaviorSubject replays the latest value, so a late subscriber gets current data at once.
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
                settingsModel = thermostat.settingsModel
                // Missing limits go out as 0.
                val capabilities = thermostat.capabilitiesModel.capabilitiesInfo
                // Capabilities are read once per thermostat, and distinctUntilChanged drops
                // repeated offsets. Example: temperature limits -5..5 and offsets of temperature 2
                // and humidity null give ThermostatOffsetData(-5, 5, 2) and a humidityOffset of
                // null.
                thermostat.settingsModel.offsetsObservable.distinctUntilChanged().map { offsets ->
                    ThermostatOffsetData(
                        tempMin = capabilities.minTempOffset ?: 0,
                        tempMax = capabilities.maxTempOffset ?: 0,
                        tempOffset = offsets.temperature
                    ) to HumidityOffsetData(
                        humidityMin = capabilities.minHumidityOffset ?: 0,
                        humidityMax = capabilities.maxHumidityOffset ?: 0,
                        humidityOffset = offsets.humidity
                    )
                }
			}.subscribeOn(scheduler)
            .subscribe(
                {
					// Temperature is pushed before humidity. An upstream error is only logged and
					// ends the subscription, and both subjects then keep their last values.
					tempOffsetSubject.onNext(it.first)
					humidityOffsetSubject.onNext(it.second)
				},
				{ Timber.e(it) }
            ))
    }

    override fun onCleared() {
        disposables.clear()
        // Dropping the model turns later setter calls into no-ops.
        settingsModel = null
        super.onCleared()
    }


    fun setHumidityOffset(humidityOffset: Int) {
        settingsModel?.setHumidityOffset(humidityOffset)
    }

    fun setTemperatureOffset(temperatureOffset: Int) {
        settingsModel?.setTemperatureOffset(temperatureOffset)
    }
}
