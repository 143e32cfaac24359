/*
 * The view model backs a scheduling-mode screen for one thermostat (icdId) by turning Rx streams
 * into Kotlin flows for the UI. At construction it subscribes to the schedule repository for each
 * mode's active schedule name. It also subscribes to the thermostat stream, switching to each new
 * thermostat's control-mode stream; each emission caches the thermostat, recomputes capabilities
 * and geofence state, rebinds error forwarding and publishes early start and the selected mode.
 * The public setters update their flows first and then call the cached thermostat's models, so
 * nothing reaches the device until a thermostat has been emitted. onCleared releases the
 * subscriptions.
 */
package com.velnoren.sensi.scheduling_v2.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.events.ControlMode
import com.velnoren.sensi.dashboard.NetworkServiceModelInterface
import com.velnoren.sensi.scheduling.SchedulesRepos
import com.velnoren.sensi.scheduling.SchedulesReposData
import com.velnoren.sensi.thermostat.ControlModelError
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.util.CurrentUserPrefs
import com.velnoren.sensi.util.observables.getThermostat

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.kodein.di.instance

import unnamed.directDI

/**
 * The repository, prefs and main coroutine dispatcher default to instances from the application's
 * DI container; rxScheduler only sets where the two init subscriptions run.
 */
class SchedulingModeViewModel(
    icdId: String,
    scale: String,
    private val networkServiceModel: NetworkServiceModelInterface,
    private val schedulesRepository: SchedulesRepos = SensiApplication.directDI.instance(),
    private val currentUserPrefs: CurrentUserPrefs = SensiApplication.directDI.instance(),
    private val rxScheduler: Scheduler = Schedulers.io(), // used for Rx touch points
    private val coroutineDispatcher: CoroutineDispatcher = SensiApplication.directDI.instance(tag = SensiApplication.mainCoroutineDispatcherTag) // used for coroutines
) : ViewModel() {

    /**
     * ModeChanged keeps the thermostat next to its mode so onNext can cache the thermostat that
     * produced that mode.
     */
    interface ThermostatControlEvent {
        data class ModeChanged(val thermostat: Thermostat, val controlMode: ControlMode)
    }

    private val disposables = CompositeDisposable()
    /**
     * This holds the last thermostat seen in onNext and is null until then; the setters skip their
     * device calls while it is null.
     */
    private var thermostat: Thermostat? = null
    /**
     * This is null until the first thermostat event, and also when that thermostat reports no
     * system modes.
     */
    var systemModeCapabilities: SystemModeCapabilities? = null
        private set
    private var subscription: Disposable? = null
    private var errorSubscription: Disposable? = null

    /**
     * This is null until a mode arrives from the thermostat or from setSelectedMode; later device
     * updates overwrite a locally chosen mode.
     */
    private val modeSelectedState = MutableStateFlow<ControlMode?>(null)
    val modeSelected = modeSelectedState.asStateFlow()

    /**
     * Null means not known yet; a failed thermostat stream sets it to false.
     */
    private val earlyStartState = MutableStateFlow<Boolean?>(null)
    val earlyStartEnabled = earlyStartState.asStateFlow()

    private val geofenceToggleDisabledState = MutableStateFlow(false)
    val geofenceToggleDisabled = geofenceToggleDisabledState.asStateFlow()

    private val geofenceToggleValueState = MutableStateFlow(false)
    val geofenceToggleValue = geofenceToggleValueState.asStateFlow()

    /**
     * With replay = 1, a collector that starts after the names were found still receives the
     * latest ScheduleNames.
     */
    private val scheduleNamesMutable = MutableSharedFlow<ScheduleNames>(replay = 1)
    val scheduleNames = scheduleNamesMutable.asSharedFlow()

    /**
     * There is no replay, so an error emitted while nothing collects is not delivered to later
     * collectors.
     */
    private val controlModeErrorsMutable = MutableSharedFlow<ControlModelError>()
    val controlModeErrors = controlModeErrorsMutable.asSharedFlow()

    init {
        // Look up the schedule names
        disposables.add(
            schedulesRepository.getSchedules(icdId, scale)
                .subscribeOn(rxScheduler)
                .subscribe({ schedules ->
                    // The name of each mode's active schedule; a mode with none gets an empty name.
                    if (schedules is SchedulesReposData) {
                        // tryEmit is used because this Rx callback is not a coroutine; its Boolean
                        // result is ignored.
                        scheduleNamesMutable.tryEmit(
                            ScheduleNames(
                                schedules.dto.heat.firstOrNull { it.isActive }?.name ?: "",
                                schedules.dto.cool.firstOrNull { it.isActive }?.name ?: "",
                                schedules.dto.auto.firstOrNull { it.isActive }?.name ?: "",
                            )
                        )
                    }
                }, {
                    // ignore any errors for now
                })
        )

        // Look up the thermostat model and then set up listeners for the system modes.
        disposables.add(
            networkServiceModel.thermostatObservable.getThermostat(icdId)
                .subscribeOn(rxScheduler).switchMap { thermostat ->
                // Pair every control mode update with the thermostat it came from
                thermostat.controlModel.controlModeObservable
                    .map { ThermostatControlEvent.ModeChanged(thermostat, it) }
            }.subscribe(
                { event ->    // onNext
                    val thermostat = event.thermostat
                    // This is cached for the setters below, which act on whichever thermostat
                    // emitted last.
                    this.thermostat = thermostat
                    val controlModel = thermostat.controlModel

                    // Null when the thermostat reports no system modes. Aux counts as heat.
                    systemModeCapabilities = thermostat.socketThermostat.capabilities?.systemModes?.let { c ->
                        SystemModeCapabilities(
                            c.heat ?: false || c.aux ?: false,
                            c.cool ?: false,
                            c.auto ?: false
                        )
                    }

                    // The geofence state is recomputed on every control-mode event, not only when
                    // the thermostat changes.
                    updateGeofenceState(thermostat)

                    // Control model errors of the current thermostat go to controlModeErrors
                    errorSubscription?.dispose()
                    // This subscription is kept outside disposables, so the previous one is
                    // disposed above and only the current thermostat forwards errors; emit
                    // suspends, hence the coroutine.
                    errorSubscription = controlModel?.errorObservable?.subscribe { error ->
                        viewModelScope.launch(coroutineDispatcher) { controlModeErrorsMutable.emit(error) }
                    }

                    earlyStartState.value = thermostat.settingsModel.earlyStart

                    modeSelectedState.value = event.controlMode
                },
                {     // onError
                    // The early start state is no longer known for certain
                    earlyStartState.value = false
                },
            ),
        )
    }

    /**
     * The toggle turns off at once, and the coroutine turns it back on if unenrollment returns
     * false; with no thermostat or control model, it stays off and nothing is sent.
     */
    fun unenrollDeviceInGeofencingParticipation() {
        geofenceToggleValueState.value = false
        viewModelScope.launch(coroutineDispatcher) {
            val t = thermostat ?: return@launch
            val controlModel = t.controlModel ?: return@launch
            val success = controlModel.unenrollAndSetupSecondaryDeviceForGeofencing()
            geofenceToggleValueState.value = !success
        }
    }

    /**
     * This mirrors unenrollment: the toggle turns on at once and falls back to off if enrollment
     * returns false.
     */
    fun enrollDeviceInGeofencingParticipation() {
        geofenceToggleValueState.value = true
        viewModelScope.launch(coroutineDispatcher) {
            val t = thermostat ?: return@launch
            val controlModel = t.controlModel ?: return@launch
            val success = controlModel.enrollAndSetupSecondaryDeviceForGeofencing()
            geofenceToggleValueState.value = success
        }
    }

    /**
     * The flow changes even when no thermostat is cached yet, so the UI can show a value the
     * device never received.
     */
    fun setEarlyStart(enabled: Boolean) {
        earlyStartState.update { enabled }
        thermostat?.let { thermostat ->
            thermostat.settingsModel?.setEarlyStart(enabled)
        }
    }

    /**
     * Before the mode is sent, the geofence flags are re-derived from the cached thermostat's
     * device list.
     */
    fun setSelectedMode(controlMode: ControlMode) {
        modeSelectedState.value = controlMode
        thermostat?.let { updateGeofenceState(it) }
        thermostat?.let { thermostat ->
            thermostat.controlModel?.setControlMode(controlMode)
        }
    }

    /**
     * This device is enrolled when its id is among the geofencing devices (ignoring case). The
     * toggle is disabled when none is enrolled or this is the only one.
     */
    private fun updateGeofenceState(thermostat: Thermostat) {
        val geofencingDevices = thermostat.geofencingDevices
        val currentDeviceId = currentUserPrefs.deviceId
        val isDeviceEnrolled = !geofencingDevices.isNullOrEmpty() && currentDeviceId.isNotBlank() &&
            geofencingDevices.keys.any { it.equals(currentDeviceId, ignoreCase = true) }
        // With device keys {"ABC","XYZ"} and deviceId "abc", the device is enrolled among two, so
        // the toggle is on and enabled. With only {"abc"}, it is on but disabled. With null or
        // empty keys, it is off and disabled.
        geofenceToggleDisabledState.value =
            geofencingDevices.isNullOrEmpty() || (isDeviceEnrolled && geofencingDevices.size == 1)
        geofenceToggleValueState.value = isDeviceEnrolled
    }

    override fun onCleared() {
        // Disposes the two subscriptions made in init and the control model error subscription.
        disposables.clear()
        errorSubscription?.dispose()
        super.onCleared()
    }
}
