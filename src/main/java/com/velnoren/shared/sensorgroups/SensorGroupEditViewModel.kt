/*
 * Runs the screen that creates or edits a sensor group and publishes its progress as State values
 * on a shared flow that replays the latest value. The init block emits EditMode. saveSensorGroup
 * goes through SavePending and then to DismissView or SaveFailed. attemptToShowDiscardChangesAlert
 * picks DiscardChanges or DismissView. Edits are judged by comparing the entered name and sensor
 * ids with the group passed in, and a NewSensorGroup always counts as changed.
 */
package com.velnoren.shared.sensorgroups

import com.velnoren.shared.restclient.models.NewSensorGroup
import com.velnoren.shared.restclient.models.SensorGroup
import com.velnoren.shared.restclient.models.SensorSchedulingGroup
import com.velnoren.shared.util.SharedLogger
import com.velnoren.shared.viewmodel.CoroutineViewModel
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class SensorGroupEditViewModel (
    originalSensorGroup: SensorSchedulingGroup,
    sensorGroupRepository: SensorGroupRepoInterface
) : CoroutineViewModel() {
    /**
     * Every state is an object, so collectors match them by identity and carry no extra data.
     */
    sealed class State {
        object EditMode : State()
        object SavePending : State()
        object SaveFailed : State()
        object DismissView : State()
        object DiscardChanges : State()
    }
    /**
     * Never reassigned: it is the baseline for hasChanges and supplies the id for updates.
     */
    private val sensorGroup = originalSensorGroup
    private val repository = sensorGroupRepository
    /**
     * replay = 1 keeps only the newest state, so a late collector sees it at once and
     * saveSensorGroup can read it from replayCache.
     */
    private val mutableStateFlow = MutableSharedFlow<State>(replay = 1)
    val stateFlow: SharedFlow<State> = mutableStateFlow
    init {
        // The emit runs in a launched coroutine, so replayCache can still be empty right after
        // construction.
        coroutineScope.launch {
            mutableStateFlow.emit(State.EditMode)
        }
    }

    fun attemptToShowDiscardChangesAlert(name: String, selectedSensorIds: List<String>) {
        val coroutineScope = this.coroutineScope
        coroutineScope.launch {
            // An existing group with no edits is dismissed directly; a NewSensorGroup always asks
            // before discarding.
            when(sensorGroup) {
                is SensorGroup -> if (hasChanges(name, selectedSensorIds)){
                    mutableStateFlow.emit(State.DiscardChanges)
                } else {
                    mutableStateFlow.emit(State.DismissView)
                }

                is NewSensorGroup -> mutableStateFlow.emit(State.DiscardChanges)
            }
        }
    }

    fun clearState() {
        val coroutineScope = this.coroutineScope
        coroutineScope.launch {
            SharedLogger.debug("SensorGroupViewModel.clearState: Resetting state to edit mode")
            mutableStateFlow.emit(State.EditMode)
        }
    }

    /**
     * List equality is order-sensitive: ids ["a","b"] against stored ["b","a"] count as a change,
     * as does any difference in the name's case.
     */
    private fun hasChanges(groupName: String, sensorIds: List<String>): Boolean{
        return groupName != sensorGroup.name
                || sensorIds != sensorGroup.sensorIds
    }

    fun saveSensorGroup(name: String, selectedSensorIds: List<String>){
        val logger = SharedLogger
        logger.debug("SensorGroupViewModel.saveSensorGroup: Attempting sensor group save...")
        // This reads the newest state synchronously before launching; with nothing emitted yet,
        // firstOrNull gives null and the save goes ahead.
        if (mutableStateFlow.replayCache.firstOrNull() == State.SavePending) {
            logger.debug("SensorGroupEditViewModel.saveSensorGroup: Ignoring duplicate save invocation")
            return
        }
        val coroutineScope = this.coroutineScope
        coroutineScope.launch {
            // An unedited existing group skips the network and dismisses; a new group is always
            // sent.
            if (!hasChanges(name, selectedSensorIds) && sensorGroup !is NewSensorGroup) {
                mutableStateFlow.emit(State.DismissView)
                return@launch
            }
            SharedLogger.debug("SensorGroupViewModel.saveSensorGroup: Sensor group has changes")
            // Emitted before the repository call so that repeated calls are dropped by the
            // replayCache check above.
            mutableStateFlow.emit(State.SavePending)
            try {
                val response = when(sensorGroup) {
                    is NewSensorGroup -> {
                        SharedLogger.debug("SensorGroupViewModel.saveSensorGroup: Saving new sensor group")
                        repository.createSensorGroup(name, selectedSensorIds)
                    }
                    is SensorGroup -> {
                        SharedLogger.debug("SensorGroupViewModel.saveSensorGroup: Updating existing sensor group")
                        repository.updateSensorGroup(sensorGroup.id, name,
                        selectedSensorIds)
                    }
                }
                // isSuccess holds for the 2xx range; for example 201 dismisses the view, while 409
                // gives SaveFailed.
                if (response.isSuccess()) {
                    SharedLogger.debug("SensorGroupViewModel.saveSensorGroup: Successfully saved sensor group")
                    mutableStateFlow.emit(State.DismissView)
                } else {
                    SharedLogger.error("SensorGroupViewModel.saveSensorGroup: Failed to save sensor group")
                    mutableStateFlow.emit(State.SaveFailed)
                }
            } catch (e: Throwable) {
                SharedLogger.error("SensorGroupViewModel.saveSensorGroup: Failed to save sensor group $e")
                mutableStateFlow.emit(State.SaveFailed)
            }
        }
    }
}
