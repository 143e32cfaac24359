/*
 * Builds a nested navigation graph with two screens: a list of sensor groups and an editor for a
 * single group. The list screen creates a SensorGroupViewModel from the caller's ids, APIs and
 * repository. The edit screen reaches that same view model through the list's back stack entry, so
 * the list must already be on the back stack before the editor opens. App bar icon clicks arrive
 * from appBarState as click events and become view model calls. The editor opens when the list
 * view model emits a navigation action, and it closes by navigating up once its own state reaches
 * DismissView.
 */
package com.velnoren.sensi.sensorgroups

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.velnoren.sensi.sensorgroups.composables.DeleteSensorGroup
import com.velnoren.sensi.sensorgroups.composables.DismissAlert
import com.velnoren.sensi.sensorgroups.composables.DismissedAlert
import com.velnoren.sensi.sensorgroups.composables.DiscardChanges
import com.velnoren.sensi.sensorgroups.composables.EditSensorGroup
import com.velnoren.sensi.sensorgroups.composables.SelectSensorGroup
import com.velnoren.sensi.sensorgroups.composables.SensorGroupEditScreen
import com.velnoren.sensi.sensorgroups.composables.SensorGroupSelectionScreen
import com.velnoren.sensi.sensorgroups.composables.UpdatedGroupName
import com.velnoren.sensi.sensorgroups.composables.UpdatedSelectedSensorIds
import com.velnoren.sensi.util.compose.navigation.AppBarState
import com.velnoren.sensi.util.compose.navigation.ClickEvent
import com.velnoren.sensi.util.compose.slideIntoContainerLeft
import com.velnoren.sensi.util.compose.slideIntoContainerRight
import com.velnoren.sensi.util.compose.slideOutOfContainerLeft
import com.velnoren.sensi.util.compose.slideOutOfContainerRight
import com.velnoren.shared.restclient.apis.SensorGroupApi
import com.velnoren.shared.restclient.apis.SensorSummaryApi
import com.velnoren.shared.restclient.models.NewSensorGroup
import com.velnoren.shared.restclient.models.SensorSchedulingGroup
import com.velnoren.shared.sensorgroups.GroupsLoading
import com.velnoren.shared.sensorgroups.NavigateToEditSensorGroupScreen
import com.velnoren.shared.sensorgroups.SensorGroupEditViewModel
import com.velnoren.shared.sensorgroups.SensorGroupRepository
import com.velnoren.shared.sensorgroups.SensorGroupViewModel

/**
 * sensorGroupRepository defaults to one built from icdId and sensorGroupApi. A default argument is
 * evaluated once per call of this function, and that one instance is handed to both view models,
 * so the list and the editor work through the same repository.
 */
fun NavGraphBuilder.sensorGroupGraph(
        startingDestination: String = SensorGroupList.route,
        icdId: String,
        selectedGroupId: Int,
        sensorGroupApi: SensorGroupApi,
        sensorSummaryApi: SensorSummaryApi,
        navController: NavController,
        appBarState: AppBarState,
        sensorGroupRepository: SensorGroupRepository = SensorGroupRepository(icdId = icdId, sensorGroupApi)
) {
    // Forward navigation slides content in and out to the left, and back navigation slides it to
    // the right.
    navigation(
            startDestination = startingDestination,
            route = SensorGroupActivity.SensorGroupNavGraph.route,
            enterTransition = { slideIntoContainerLeft() },
            exitTransition = { slideOutOfContainerLeft() },
            popEnterTransition = { slideIntoContainerRight() },
            popExitTransition = { slideOutOfContainerRight() }
    ) {

        composable(SensorGroupList.route) {
            // The factory runs only when this back stack entry has no SensorGroupViewModel yet.
            // Later recompositions reuse the stored instance, so parameter values that change
            // after creation do not reach it.
            val viewModel: SensorGroupViewModel = viewModel(
                    factory = viewModelFactory {
                        initializer { SensorGroupViewModel(icdId = icdId, selectedGroupId = selectedGroupId, sensorSummaryApi = sensorSummaryApi, sensorGroupRepository = sensorGroupRepository) }
                    }
            )

            // When appBarState exposes no icon flow, the event is null and the effect below does
            // nothing.
            val iconEvent: ClickEvent? = appBarState.iconFlowClicked?.collectAsStateWithLifecycle(null)?.value

            // The effect reruns only when a different click event value arrives. An add click
            // passes an empty NewSensorGroup to pendingSensorGroupEdit, the same call the edit
            // action makes for an existing group.
            LaunchedEffect(iconEvent) {
                iconEvent?.let {
                    if (it.eventName == SensorGroupSelectionAppBar.IconClickEvent.add) {
                        viewModel.pendingSensorGroupEdit(NewSensorGroup())
                    }
                }
            }

            // The screen renders GroupsLoading until the view model's state flow emits.
            val state = viewModel.stateFlow.collectAsStateWithLifecycle(initialValue = GroupsLoading).value
            val selectedGroupSensors = viewModel.groupFlow.collectAsStateWithLifecycle(null).value
            val navActionWrapper = viewModel.navigationAction.collectAsStateWithLifecycle(null).value

            SensorGroupSelectionScreen(
                    state = state,
                    action = navActionWrapper?.navAction,
                    data = selectedGroupSensors,
                    actionListener = { event ->
                        when (event) {
                            is SelectSensorGroup -> viewModel.selectSensorGroup(event.groupId)
                            is DeleteSensorGroup -> viewModel.deleteSensorGroup(event.groupId)
                            is EditSensorGroup -> viewModel.pendingSensorGroupEdit(event.sensorGroup)
                            is DismissAlert -> viewModel.dismissAlert()
                        }
                    }
            )

            // The takeIf check lets navigation happen only while the list is the current
            // destination, so an action collected while another destination is current is ignored.
            // Any action other than NavigateToEditSensorGroupScreen is also ignored here.
            LaunchedEffect(navActionWrapper) {
                navActionWrapper?.navAction?.takeIf {
                    val currentScreenRoute = navController.currentDestination?.route
                    currentScreenRoute == SensorGroupList.route
                }?.apply {
                    when(this) {
                        NavigateToEditSensorGroupScreen -> navController.navigate(SensorGroupEdit.route)
                        else -> { }
                    }
                }
            }
        }

        composable(route = SensorGroupEdit.route) {
            // The lookup is remembered per entry. getBackStackEntry throws if the list route is
            // not on the back stack.
            val parentBackStack = remember(it) {
                navController.getBackStackEntry(SensorGroupList.route)
            }
            // No factory is passed, so this call looks up the instance the list screen stored in
            // that entry's ViewModelStore.
            val sensorGroupViewModel: SensorGroupViewModel = viewModel(viewModelStoreOwner = parentBackStack)
            val appBarEvent = appBarState.iconFlowClicked?.collectAsStateWithLifecycle(null)?.value
            // The list view model must have a pending group set before navigation reaches this
            // screen; if it is null, the !! throws a NullPointerException.
            val sensorGroup: SensorSchedulingGroup = sensorGroupViewModel.pendingEditGroup!!

            val viewModel: SensorGroupEditViewModel = viewModel(
                    factory = viewModelFactory {
                        initializer { SensorGroupEditViewModel(sensorGroup, sensorGroupRepository) }
                    }
            )

            // first() throws NoSuchElementException if sensorFlow has no cached value yet. The
            // value is read during composition rather than collected, so later emissions show only
            // after a recomposition.
            val sensorListViewData = sensorGroupViewModel.sensorFlow.replayCache.first()
            val state = viewModel.stateFlow.collectAsStateWithLifecycle(initialValue = SensorGroupEditViewModel.State.EditMode).value
            // Edits live in these remembered states, which start from the pending group. The
            // editor view model receives them only when a save or back event is handled.
            var groupName by remember { mutableStateOf(sensorGroup.name) }
            var selectedGroupIds by remember { mutableStateOf(sensorGroup.sensorIds) }

            // The back event is matched by the literal name "Back Button". It asks the view model
            // whether a discard alert is needed for the current name and sensor ids, while save
            // passes the same values to saveSensorGroup.
            LaunchedEffect(appBarEvent) {
                appBarEvent?.let {
                    when (it.eventName) {
                        SensorGroupEditAppBar.IconClickEvent.save -> viewModel.saveSensorGroup(
                                groupName,
                                selectedGroupIds
                        )

                        "Back Button" -> viewModel.attemptToShowDiscardChangesAlert(groupName, selectedGroupIds)
                        else -> { // Do nothing
                        }
                    }
                }
            }

            // On DismissView, the list view model's groups are refreshed before navigating back,
            // so the list reflects the change.
            LaunchedEffect(state) {
                if (state == SensorGroupEditViewModel.State.DismissView) {
                    with(sensorGroupViewModel) {
                        refreshSensorGroups()
                        navController.navigateUp()
                    }
                }
            }

            // DismissedAlert clears the editor state, while DiscardChanges navigates up without
            // saving or refreshing the list.
            SensorGroupEditScreen(
                    state,
                    groupName = groupName,
                    selectedSensorIds = selectedGroupIds,
                    sensorListViewData,
                    actionUpdateCallback = {
                        when (it) {
                            is UpdatedGroupName -> {
                                groupName = it.groupName
                            }

                            is UpdatedSelectedSensorIds -> {
                                selectedGroupIds = it.selectedSensorIds
                            }

                            is DismissedAlert -> viewModel.clearState()
                            is DiscardChanges -> navController.navigateUp()
                        }
                    }
            )
        }
    }
}
