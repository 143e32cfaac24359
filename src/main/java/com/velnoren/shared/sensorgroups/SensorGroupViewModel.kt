/*
 * Exposes sensor scheduling groups, the account's sensors, a list state and one-shot navigation
 * events to a UI as shared flows. Group data from the repository is joined with the selected group
 * id into one view-data stream. Refreshes, deletes and sensor fetches run in coroutineScope and
 * report progress through state events (pending or loading, then loaded or an error). Editing a
 * group records it in pendingEditGroup, then uses cached sensors or fetches them; the edit-screen
 * navigation event follows in both cases once sensors exist.
 */
package com.velnoren.shared.sensorgroups

import com.velnoren.shared.restclient.apis.SensorSummaryApi
import com.velnoren.shared.restclient.models.SensorSchedulingGroup
import com.velnoren.shared.restclient.models.SensorSummary
import com.velnoren.shared.util.SharedLogger
import com.velnoren.shared.viewmodel.CoroutineViewModel
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SensorGroupViewModel(
    val icdId: String,
    selectedGroupId: Int,
    private val sensorSummaryApi: SensorSummaryApi,
    private val sensorGroupRepository: SensorGroupRepoInterface
): CoroutineViewModel() {

    /**
     * No replay or buffer, so a navigation event emitted while nothing is collecting is dropped
     * rather than delivered later.
     */
    private val navigationEvents: MutableSharedFlow<NavActionWrapper> = MutableSharedFlow()
    /**
     * Replay of 1 gives late subscribers the latest group data; an empty replay cache also marks
     * that no group data has arrived yet, which the init block relies on.
     */
    private val groupData: MutableSharedFlow<SensorGroupViewData> = MutableSharedFlow(1)
    /**
     * Replay of 1 lets pendingSensorGroupEdit read the last fetched sensor list to decide whether
     * a new fetch is needed.
     */
    private val sensorCache: MutableSharedFlow<List<SensorViewData>> = MutableSharedFlow(1)
    /**
     * As a StateFlow, re-selecting the id already held emits nothing, so combine does not re-emit
     * for it.
     */
    private val selectedGroupId: MutableStateFlow<Int> = MutableStateFlow(selectedGroupId)
    private val stateEvents: MutableSharedFlow<SensorGroupListState> = MutableSharedFlow(1)

    val navigationAction: SharedFlow<NavActionWrapper>
        get() = navigationEvents
    val groupFlow: SharedFlow<SensorGroupViewData>
        get() = groupData
    val sensorFlow: SharedFlow<List<SensorViewData>>
        get() = sensorCache
    val stateFlow: SharedFlow<SensorGroupListState>
        get() = stateEvents

    /**
     * Remember which sensor scheduling group was selected for editing.
     * Enables persisting the selected group through the edit screen UI.
     */
    var pendingEditGroup: SensorSchedulingGroup? = null
        private set

    init {
        // combine waits until both sources have a value; the selected id has one from
        // construction, so the first view data appears when the repository's groupFlow first
        // emits, and every later change on either side emits again.
        sensorGroupRepository
            .groupFlow
            .combine(this.selectedGroupId) { group, groupId ->
                groupData.emit(SensorGroupViewData(group, groupId))
            }
            .launchIn(coroutineScope)

        // When the groups flow receives its initial subscriber, fire off a refresh
        // (only while nothing has been emitted to it yet)
        groupData
            .subscriptionCount
            .filter { groupData.replayCache.isEmpty() && it > 0 }
            .onEach { refreshSensorGroups() }
            .launchIn(coroutineScope)
    }

    /**
     * On success the sensors are emitted before GroupsLoaded and the navigation event, so the edit
     * screen can read sensorFlow's replay when it opens. On a failed response or an exception only
     * EditGroupError is emitted, and the cached sensors stay as they were.
     */
    fun fetchAllSensors() {
        SharedLogger.debug("SensorGroupViewModel.getAllSensors: Fetching all sensor associated with $icdId ...")
        coroutineScope.launch {
            stateEvents.emit(ActionPending)
            try {
                val allSensors = sensorSummaryApi.getSummaryOfAllSensorsByIcdIdV2(icdId)
                if (allSensors.success) {
                    val data: List<SensorSummary> = allSensors.body().sensors
                    SharedLogger.debug("SensorGroupViewModel.getAllSensors: Successfully fetched sensors ${data}")
                    sensorCache.emit(allSensors.body().sensors.map {
                        SensorViewData(it.id, it.name, it.type)
                    })
                    stateEvents.emit(GroupsLoaded)
                    navigationEvents.emit(NavActionWrapper(NavigateToEditSensorGroupScreen))
                } else {
                    SharedLogger.error("SensorGroupViewModel.getAllSensors: Failed to fetch sensor groups")
                    stateEvents.emit(EditGroupError)
                }
            } catch (e: Throwable) {
                SharedLogger.error("SensorGroupViewModel.getAllSensors: Failed to fetch sensor groups $e")
                stateEvents.emit(EditGroupError)
            }
        }
    }

    /**
     * The group list is not changed here; any change reaches groupFlow only if the repository's
     * own groupFlow emits it.
     */
    fun deleteSensorGroup(groupId: Int) {
        SharedLogger.debug("SensorGroupViewModel.deleteSensorGroup: Deleting sensor group $groupId ...")
        coroutineScope.launch {
            stateEvents.emit(ActionPending)
            try {
                val response = sensorGroupRepository.deleteSensorGroup(groupId)
                if (response.isSuccess()) {
                    SharedLogger.debug("SensorGroupViewModel.deleteSensorGroup: Successfully deleted sensor group $groupId")
                    stateEvents.emit(GroupsLoaded)
                } else {
                    SharedLogger.error("SensorGroupViewModel.deleteSensorGroup: Failed to delete group $groupId")
                    stateEvents.emit(DeleteGroupError)
                }
            } catch (e: Throwable) {
                SharedLogger.error("SensorGroupViewModel.deleteSensorGroup: Failed to delete sensor group $groupId")
                stateEvents.emit(DeleteGroupError)
            }
        }
    }

    /**
     * Every alert state, whichever error raised it, returns to GroupsLoaded.
     */
    fun dismissAlert() {
        coroutineScope.launch {
            SharedLogger.debug("SensorGroupViewModel.dismissAlert: Resetting state to view loaded")
            stateEvents.emit(GroupsLoaded)
        }
    }

    /**
     * The edit group is stored before any fetch, so it is already set when the navigation event
     * fires.
     */
    fun pendingSensorGroupEdit(sensorGroup: SensorSchedulingGroup) {
        pendingEditGroup = sensorGroup

        // A cache that was never filled (null) and an empty list both count as missing. For
        // example, after a fetch that returned zero sensors, each edit fetches again.
        if (sensorCache.replayCache.firstOrNull()?.isNotEmpty() != true) {
            SharedLogger.debug("SensorGroupViewModel.pendingSensorGroupEdit: Fetching sensors since cache is empty")
            fetchAllSensors()
        } else {
            SharedLogger.debug("SensorGroupViewModel.pendingSensorGroupEdit: Sensors already exist, using cache")
            coroutineScope.launch {
                navigationEvents.emit(NavActionWrapper(NavigateToEditSensorGroupScreen))
            }
        }
    }

    /**
     * Only the state is reported here; fetched groups reach the UI through the repository's
     * groupFlow and the combine in init.
     */
    fun refreshSensorGroups() {
        SharedLogger.debug("SensorGroupViewModel.refreshSensorGroups: Fetching sensor groups for $icdId ...")
        coroutineScope.launch {
            stateEvents.emit(GroupsLoading)
            try {
                val response = sensorGroupRepository.fetchSensorGroups()
                if (response.isSuccess()) {
                    SharedLogger.debug("SensorGroupViewModel.refreshSensorGroups: Retrieved sensor groups")
                    stateEvents.emit(GroupsLoaded)
                } else {
                    SharedLogger.error("SensorGroupViewModel.refreshSensorGroups: Failed to retrieve sensor groups")
                    stateEvents.emit(ErrorLoadingGroups)
                }
            } catch (e: Throwable) {
                SharedLogger.error("SensorGroupViewModel.refreshSensorGroups: Failed to retrieve sensor groups $e")
                stateEvents.emit(ErrorLoadingGroups)
            }
        }
    }

    /**
     * The new id flows through combine into groupFlow with the current groups before GroupsLoaded
     * is emitted.
     */
    fun selectSensorGroup(groupId: Int) {
        coroutineScope.launch {
            SharedLogger.debug("SensorGroupViewModel.selectSensorGroup: Selected group $groupId")
            selectedGroupId.emit(groupId)
            stateEvents.emit(GroupsLoaded)
        }
    }
}
