/*
 * Turns the connected-thermostat stream for one icd id into heat and cool setpoint limit states,
 * and writes new limits back. The init subscription maps each thermostat update to its settings
 * model and a view state. It stores the model and pushes the state into a BehaviorSubject that the
 * fragments read. The setters go through the most recently stored settings model, and onCleared
 * disposes the subscription.
 */
package com.velnoren.sensi.settings.systemsettings.temperaturelimits

import androidx.lifecycle.ViewModel

import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.thermostat.SettingsModel
import com.velnoren.sensi.util.observables.getConnectedThermostat

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import org.kodein.di.instance

import unnamed.directDI

class TemperatureLimitSetpointViewModel(
    icdId: String,
    networkService: NetworkServiceModel = SensiApplication.directDI().instance(),
    scheduler: Scheduler = Schedulers.computation()) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Replays the latest state to each new subscriber, so a fragment's firstOrError gets it even
     * when the thermostat emitted earlier.
     */
    private val stateSubject: BehaviorSubject<SetpointLimitViewState> = BehaviorSubject.create()

    private val stateObservable: Observable<SetpointLimitViewState> = stateSubject.subscribeOn(scheduler)

    val setpointLimitViewStateObservable: Observable<SetpointLimitViewState>
        get() = stateObservable

    private var settingsModel: SettingsModel? = null

    init {
        disposables.addAll(networkService.thermostatObservable
            .getConnectedThermostat(icdId)
            .map { thermostat ->
                // Keep the settings model alongside the state so it can be stored for later writes.
                // Missing capability bounds fall back to heat 60 to 99 and cool 50 to 85.
                val capabilities = thermostat.capabilitiesModel.capabilitiesInfo
                // Example: with a heat floor of 62 and no max heat setpoint, heat spans 62 to 99,
                // and its value is the stored heat maximum, possibly null.
                thermostat.settingsModel to SetpointLimitViewState(
                    heat = SetpointLimit(
                        capabilities.heatTemperatureLimitFloor ?: 60,
                        capabilities.maxHeatSetpoint ?: 99,
                        thermostat.settingsModel.heatMaxTemp
                    ),
                    cool = SetpointLimit(
                        capabilities.minCoolSetpoint ?: 50,
                        capabilities.coolTemperatureLimitCeiling ?: 85,
                        thermostat.settingsModel.coolMinTemp
                    )
                )
            }.subscribeOn(scheduler)
            .subscribe { (settingsModel, viewState) ->
                this.settingsModel = settingsModel
                stateSubject.onNext(viewState)
            })
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Before the first thermostat update, settingsModel is null and the write is skipped.
     */
    fun setCoolMinTemp(value: Int) {
        settingsModel?.setCoolMinTemp(value)
    }

    fun setHeatMaxTemp(value: Int) {
        settingsModel?.setHeatMaxTemp(value)
    }

    companion object
}
