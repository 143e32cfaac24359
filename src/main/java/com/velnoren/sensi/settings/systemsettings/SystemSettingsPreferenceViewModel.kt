package com.velnoren.sensi.settings.systemsettings

import androidx.lifecycle.ViewModel
import com.velnoren.sensi.api.events.CycleRates
import com.velnoren.sensi.thermostat.SettingsModel
import com.velnoren.sensi.thermostat.Thermostat
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale

/**
 * Scheduler defaults to computation, and another can be passed in, for example in tests.
 */
class SystemSettingsPreferenceViewModel(
    thermostatObservable: Observable<Thermostat>,
    scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * BehaviorSubject replays the latest view state to each new subscriber.
     */
    private val subject = BehaviorSubject.create<SystemSettingsViewState>()
    val systemSettingsViewStateObservable: Observable<SystemSettingsViewState> =
        subject.subscribeOn(scheduler)

    /**
     * While this is null, every setter below does nothing.
     */
    var settingsModel: SettingsModel? = null

    init {
        // The thermostat subscription lives until onCleared.
        disposables.addAll(

            thermostatObservable
            .flatMap(SettingsEventHandler::FlapMapper)
                .subscribeOn(scheduler)
            .subscribe(
                SettingsEventHandler::OnNext,
                SettingsEventHandler::OnError
                // Handle new SystemSettingsViewState objects
                // as they emit, or handle any errors that occur
            )
        )

    }

    companion object {
        /**
         * current wins over fallback. For example, current=null and fallback=72 gives visible=true
         * with value "72°". When both are null, the row is hidden and its value is null.
         */
        fun formatTemperatureState(current: Int?, fallback: Int?): StringPreferenceViewState =
            (current ?: fallback).let {
                StringPreferenceViewState(
                    visible = it != null,
                    value = it?.let { temp -> "$temp°" }
                            // Include the degree symbol
                )
            }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun setKeypadLockout(value: Boolean) {
        settingsModel?.setKeypadLockout(value)
    }

    fun setAuxCycleRate(value: String) {
        // The string is upper-cased before CycleRates.valueOf. A value with no matching enum
        // constant throws IllegalArgumentException.
        settingsModel?.
        setAuxCycleRate(CycleRates
                .valueOf(value.toUpperCase(Locale.getDefault())))
    }

    fun setCoolCycleRate(value: String) {
        settingsModel?.
        setCoolCycleRate(CycleRates
                .valueOf(value.toUpperCase(Locale.getDefault())))
    }

    fun setHeatCycleRate(value: String) {
        settingsModel?.
        setHeatCycleRate(CycleRates
                .valueOf(value.toUpperCase(Locale.getDefault())))
    }

    fun setAuxBoost(value: Boolean) {
        settingsModel?.setAuxBoost(value)
    }

    fun setCoolBoost(value: Boolean) {
        settingsModel?.setCoolBoost(value)
    }

    fun setHeatBoost(value: Boolean) {
        settingsModel?.setHeatBoost(value)
    }

    fun setAcProtection(value: Boolean) {
        settingsModel?.setACProtection(value)
    }
}
