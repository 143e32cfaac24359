/*
 * Turns a stream of Thermostat objects into SystemSettingsViewState values and forwards edits back
 * to the settings model. The init block subscribes once, switch-mapping each thermostat through
 * toViewStates. That method stores the thermostat's settings model and combines four of its
 * streams into states, which are pushed into a BehaviorSubject that the screen reads. The setters
 * act on whichever settings model was stored last, and onCleared ends the upstream subscription.
 */
package com.velnoren.sensi.settings.systemsettings

import androidx.lifecycle.ViewModel
import com.velnoren.sensi.api.events.CycleRates
import com.velnoren.sensi.thermostat.SettingsModel
import com.velnoren.sensi.thermostat.Thermostat
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import com.velnoren.sensi.thermostat.isCycleRateCapable
import timber.log.Timber
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale

class SystemSettingsPreferenceViewModel(
    thermostatObservable: Observable<Thermostat>,
    scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Replays the latest state to each new subscriber; it has no initial value, so subscribers see
     * nothing until the first combined state.
     */
    private val subject = BehaviorSubject.create<SystemSettingsViewState>()
    /**
     * subscribeOn only affects subscribing; states arrive on the thread that called onNext, so an
     * observer needing the main thread must add observeOn itself.
     */
    val systemSettingsViewStateObservable: Observable<SystemSettingsViewState> =
        subject.subscribeOn(scheduler)

    /**
     * Null until the first thermostat arrives, then replaced by each new thermostat's model.
     */
    var settingsModel: SettingsModel? = null

    init {
        // switchMap drops the previous thermostat's combined stream when a new thermostat arrives,
        // so a replaced thermostat emits no more states; an upstream error is only logged and ends
        // this subscription, leaving the subject holding its last state.
        disposables.addAll(

            thermostatObservable
            .switchMap(::toViewStates)
                .subscribeOn(scheduler)
            .subscribe(
                subject::onNext
                // Handle new SystemSettingsViewState objects
                // as they emit, or handle any errors that occur
            ) { Timber.e(it, "SystemSettingsPreferenceViewModel.thermostatObservable") }
        )

    }

    /** Keeps the thermostat's settings model for the setters and maps its settings to view states. */
    private fun toViewStates(thermostat: Thermostat): Observable<SystemSettingsViewState> {
        // The model is stored as soon as the thermostat arrives, before its first state is
        // emitted, so the setters already target it.
        val settings = thermostat.settingsModel.also { settingsModel = it }
        // The same full list of serialized CycleRates is offered as the choices for all three
        // rates.
        val rates = CycleRates.values().map { it.serialized }
        // A null value marks an unsupported setting: null gives (false, false), false gives (true,
        // false), true gives (true, true).
        fun switch(value: Boolean?) = SwitchPreferenceViewState(value != null, value == true)
        fun rate(value: String?) = ListPreferenceViewState(value != null, value, rates)
        // combineLatest waits until all four streams have emitted once, then emits on any change;
        // plain settings fields such as keypadLockout and the boosts are read only at those
        // moments. A humidity control item that is enabled at percent 40 shows "40%", a disabled
        // one shows "Off", and a null item hides the row.
        return Observables.combineLatest(
            thermostat.humidityModel.humidificationControlObservable,
            thermostat.humidityModel.dehumidificationControlObservable,
            settings.offsetsObservable,
            settings.setpointLimitsObservable
        ) { humidification, dehumidification, offsets, limits ->
            SystemSettingsViewState(
                keyPadLockout = switch(settings.keypadLockout),
                humidification = humidification.item.let { StringPreferenceViewState(it != null, it?.run { if (enabled) "$percent%" else "Off" }) },
                dehumidification = dehumidification.item.let { StringPreferenceViewState(it != null, it?.run { if (enabled) "$percent%" else "Off" }) },
                isOffsetsVisible = offsets.temperature != null || offsets.humidity != null,
                temperatureOffset = formatTemperatureState(offsets.temperature, null),
                humidityOffset = StringPreferenceViewState(offsets.humidity != null, offsets.humidity?.let { "$it%" }),
                isCycleRatesVisible = settings.isCycleRateCapable(),
                auxCycleRate = rate(settings.auxCycleRate),
                coolCycleRate = rate(settings.coolCycleRate),
                heatCycleRate = rate(settings.heatCycleRate),
                isBoostVisible = settings.isBoostCapable(),
                auxBoost = switch(settings.auxBoost),
                coolBoost = switch(settings.coolBoost),
                heatBoost = switch(settings.heatBoost),
                acProtection = switch(settings.acProtection),
                isSetpointsVisible = limits.cool != null || limits.heat != null,
                coolMinSetpoint = formatTemperatureState(limits.cool, null),
                heatMaxSetpoint = formatTemperatureState(limits.heat, null)
            )
        }
    }

    companion object {
        /**
         * The current value wins over the fallback, so 72 becomes "72°"; if both are null the row
         * is hidden with a null value. Every call here passes a null fallback.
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

    /**
     * Like every setter here, does nothing while settingsModel is null.
     */
    fun setKeypadLockout(value: Boolean) {
        settingsModel?.setKeypadLockout(value)
    }

    /**
     * CycleRates.valueOf needs the uppercased value to equal a constant name exactly; any other
     * string throws IllegalArgumentException.
     */
    fun setAuxCycleRate(value: String) {
        settingsModel?.
        setAuxCycleRate(CycleRates
                .valueOf(value.uppercase(Locale.getDefault())))
    }

    fun setCoolCycleRate(value: String) {
        settingsModel?.
        setCoolCycleRate(CycleRates
                .valueOf(value.uppercase(Locale.getDefault())))
    }

    fun setHeatCycleRate(value: String) {
        settingsModel?.
        setHeatCycleRate(CycleRates
                .valueOf(value.uppercase(Locale.getDefault())))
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
