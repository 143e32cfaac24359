/*
 * Routes one callback argument to view-model updates, with the integer kind given at construction
 * picking the branch for every call. Kind 0 handles a geofence permission action, 1 sets early
 * start, 2 launches the control-model error effect, 3 applies a thermostat mode-change event, and
 * any other kind reads schedule names. The mode-change branch copies thermostat capabilities,
 * early start, control mode and geofence toggle state into the view model. It then builds a kind-2
 * instance, so control-model errors come back through this class.
 */
package unnamed

import androidx.lifecycle.viewModelScope

import com.velnoren.sensi.api.events.ControlMode
import com.velnoren.sensi.scheduling.SchedulesObservableData
import com.velnoren.sensi.scheduling.SchedulesReposData
import com.velnoren.sensi.scheduling_v2.composables.EnrollDeviceInGeofencing
import com.velnoren.sensi.scheduling_v2.composables.GeofencePermissionPendingAction
import com.velnoren.sensi.scheduling_v2.composables.SetGeofencingControlMode
import com.velnoren.sensi.scheduling_v2.viewmodels.SchedulingModeViewModel
import com.velnoren.sensi.scheduling_v2.viewmodels.SystemModeCapabilities
import com.velnoren.sensi.thermostat.ControlModelError

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The argument is cast to the type its branch expects, so passing a value of another type throws
 * ClassCastException.
 */
class SchedulingModeHandler(private val viewModel: SchedulingModeViewModel, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val action = p1 as GeofencePermissionPendingAction
                when (action) {
                    SetGeofencingControlMode -> {
                        viewModel.setSelectedMode(ControlMode.GEOFENCING)
                    }
                    EnrollDeviceInGeofencing -> {
                        viewModel.enrollDeviceInGeofencingParticipation()
                    }
                    else -> {
                        Unreachable.r()
                        return null
                    }
                }
                return Unit
            }
            3 -> {
                val thermostatControlEvent =
                    p1 as SchedulingModeViewModel.ThermostatControlEvent.ModeChanged?
                if (thermostatControlEvent == null) {
                    Unreachable.r()
                    return null
                }

                viewModel.thermostat = thermostatControlEvent.thermostat
                val systemModes = thermostatControlEvent.thermostat.capabilitiesModel
                    .capabilitiesInfo
                    .systemModes

                // Null capability flags count as false, and aux also enables heat: heat null with
                // aux true gives heat true.
                viewModel.systemModeCapabilities = SystemModeCapabilities(
                    heat = systemModes.heat ?: false || systemModes.aux ?: false,
                    cool = systemModes.cool ?: false,
                    auto = systemModes.auto ?: false,
                )

                viewModel.earlyStartState.update { thermostatControlEvent.thermostat.settingsModel.earlyStart }

                val controlMode = thermostatControlEvent.controlMode
                Timber.d("AutomationSelectionViewModel: Control mode changed to $controlMode")
                viewModel.modeSelectedState.value = controlMode

                // Update is device enrolled state
                val geofencingDevices = viewModel.thermostat?.geofencingDevices
                val currentDeviceId = viewModel.currentUserPrefs.deviceId
                // Device ids are compared ignoring case, so a key "ABC" matches a device id of
                // "abc"; a blank id never counts as enrolled.
                val isDeviceEnrolled = !geofencingDevices.isNullOrEmpty() &&
                        currentDeviceId.isNotBlank() &&
                        geofencingDevices.keys.any {
                            it.equals(currentDeviceId, ignoreCase = true)
                        }
                // The toggle is disabled when no device is enrolled, or when this device is the
                // only one: one enrolled entry that matches gives true, and two entries give
                // false.
                viewModel.geofenceToggleDisabledState.value =
                    geofencingDevices.isNullOrEmpty() ||
                            (isDeviceEnrolled && geofencingDevices.size == 1)
                viewModel.geofenceToggleValueState.value = isDeviceEnrolled

                // Control model errors are routed to this handler's error branch
                val errorHandler = SchedulingModeHandler(viewModel, 2)
                // The new subscription is stored in viewModel.subscription, and errors are
                // delivered on viewModel.rxScheduler.
                viewModel.subscription = thermostatControlEvent.thermostat
                    .controlModel
                    .errorObservable
                    .observeOn(viewModel.rxScheduler)
                    .subscribe { errorHandler(it) }

                return Unit
            }
            1 -> {
                viewModel.setEarlyStart(p1 as Boolean)

                return Unit
            }
            2 -> {
                val error = p1 as ControlModelError
                // The error effect is launched as a coroutine in viewModelScope.
                viewModel.viewModelScope.launch {
                    SchedulingModeViewModel.ControlModelErrorEffect(viewModel, error)
                }
                return Unit
            }
            else -> {
                when (val it = p1 as SchedulesObservableData) {
                    is SchedulesReposData -> {
                        // Each mode takes the name of its first active schedule, or "" when none
                        // is active, so lists [inactive A, active B] give "B".
                        val heat = it.dto.heat.firstOrNull { it.isActive }?.name ?: ""
                        val cool = it.dto.cool.firstOrNull { it.isActive }?.name ?: ""
                        val auto = it.dto.auto.firstOrNull { it.isActive }?.name ?: ""

                        // All three names are replaced in one update, so observers never see a mix
                        // of old and new values.
                        viewModel.viewModelScope.launch {
                            viewModel._scheduleNameDataState.update {
                                ScheduleNameData(heat, cool, auto)
                            }
                        }
                    }
                    else -> {}
                }

                return Unit
            }
        }
    }
}
