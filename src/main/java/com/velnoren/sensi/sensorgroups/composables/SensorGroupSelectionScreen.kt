/*
 * Draws a sensor group picker in Compose from a SensorGroupListState, an optional NavigationAction
 * and optional SensorGroupViewData, and reports every user choice through a single actionListener
 * that takes SensorGroupAction values. SensorGroupSelectionScreen picks a layout for each state.
 * The list-showing states render SensorGroupsColumn, which emits one SensorGroupSelectableView per
 * group, and then add a progress view or an error dialog. Each row keeps its own dropdown-open
 * flag, which the parent can force closed with closeDropdownMenu. The previews wrap the screen in
 * AppCompatTheme with fixed sample states.
 */
package com.velnoren.sensi.sensorgroups.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velnoren.sensi.R
import com.velnoren.sensi.util.compose.composables.BasicAlertDialog
import com.velnoren.sensi.util.compose.composables.BlockingProgressView
import com.velnoren.shared.LocaleDefinitions
import com.velnoren.shared.restclient.models.SensorGroup
import com.velnoren.shared.sensorgroups.ActionPending
import com.velnoren.shared.sensorgroups.DeleteGroupError
import com.velnoren.shared.sensorgroups.EditGroupError
import com.velnoren.shared.sensorgroups.ErrorLoadingGroups
import com.velnoren.shared.sensorgroups.GroupsLoaded
import com.velnoren.shared.sensorgroups.GroupsLoading
import com.velnoren.shared.sensorgroups.NavigationAction
import com.velnoren.shared.sensorgroups.SensorGroupListState
import com.velnoren.shared.sensorgroups.SensorGroupViewData
import com.google.accompanist.themeadapter.appcompat.AppCompatTheme

import timber.log.Timber

@Composable
fun SensorGroupSelectionScreen(
    state: SensorGroupListState,
    action: NavigationAction?,
    data: SensorGroupViewData?,
    actionListener: (SensorGroupAction) -> Unit
) {
    // True when a navigation action is present or the state is anything other than GroupsLoaded.
    // For example, after a Delete tap the state moves to ActionPending, this becomes true, and any
    // open row menu collapses on the next recomposition.
    val closeDropdownMenu = (action != null || state != GroupsLoaded)

    // While loading, only the progress view is drawn and data is never read, so null data is fine
    // here.
    if (state is GroupsLoading) {
        BlockingProgressView()
    } else if (state is GroupsLoaded || state ==
        ActionPending || state == DeleteGroupError || state == EditGroupError
    ) {
        // The list is emitted for all four of these states, and the progress view or dialog below
        // is emitted after it.
        SensorGroupsColumn(data, closeDropdownMenu, actionListener)

        if (state == ActionPending) {
            BlockingProgressView()
        } else if (state == DeleteGroupError) {
            // The error dialog's confirm and dismiss both send DismissAlert, so the parent decides
            // which state follows.
            ErrorDeletingSensorGroup(
                onDismiss = { actionListener(DismissAlert) }
            )
        } else if (state == EditGroupError) {
            ErrorEditingSensorGroup(
                onDismiss = { actionListener(DismissAlert) }
            )
        }
    } else if (state is ErrorLoadingGroups) {
        // Only centred error text is shown. A state that matches none of these branches draws
        // nothing.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 30.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = LocaleDefinitions.ERROR_LOADING_SENSOR_GROUPS.localizedValue,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun SensorGroupsColumn(
    data: SensorGroupViewData?,
    closeDropdownMenu: Boolean,
    actionListener: (SensorGroupAction) -> Unit
) {
    // With null data nothing is drawn. The error is only logged below.
    if (data != null) {
        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .testTag("lazy_column")) {
            // A row is marked selected by comparing ids. If selectedGroupId matches no group, no
            // row shows the check mark.
            items(items = data.groups) { group ->
                SensorGroupSelectableView(
                    closeDropdownMenu,
                    group,
                    group.id == data.selectedGroupId,
                    actionListener
                )
                // A divider follows every row, including the last one.
                Divider()
            }
        }
    }

    if (data == null) {
        Timber.e("SensorGroupSelectionScreen Sensor group view data unexpectedly null")
    }
}

@Composable
fun SensorGroupSelectableView(
    closeDropdownMenu: Boolean,
    sensorGroup: SensorGroup,
    isSelected: Boolean,
    actionListener: (SensorGroupAction) -> Unit
) {
    val sensorListSize = sensorGroup.sensorIds.count()
    // This open flag lives in the row's composition. It is not part of the shared state, so only
    // closeDropdownMenu can close it from outside.
    var expanded by remember { mutableStateOf(false) }

    // Writing the state during composition triggers another pass with expanded false. While
    // closeDropdownMenu stays true, a tap on the options button opens the menu and this line
    // closes it again at once.
    if (expanded && closeDropdownMenu) {
        expanded = false
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the tappable selection area all the row width except the 48dp options
        // box.
        Row(
            modifier = Modifier
                .weight(1f)
                .clickable(
                    onClick = {
                        if (!isSelected) {
                            // Tapping the group that is already selected sends no action.
                            actionListener(SelectSensorGroup(sensorGroup.id))
                        }
                    }
                )
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 48dp box is kept even without a check mark, so the names in selected and
            // unselected rows line up.
            Box(
                modifier = Modifier.size(48.dp, 48.dp),
                contentAlignment = Alignment.Center
            ) {
                if (isSelected) Icon(
                    Icons.Default.Check,
                    contentDescription = "Sensor Group Selected",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(end = 20.dp),
                    tint = colorResource(R.color.sensi_blue)
                )
            }
            Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                Text(
                    text = sensorGroup.name,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal
                )
                // The word after the count is chosen by the count. For example, 1 gives "1 "
                // followed by SENSOR, while 0 or 3 gives SENSORS.
                Text(
                    text = "$sensorListSize ${(if (sensorListSize == 1)
                        LocaleDefinitions.SENSOR else LocaleDefinitions.SENSORS).localizedValue}",
                    color = colorResource(R.color.gray_default),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }

        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.Center
        ) {
            // Each tap flips the menu between open and closed. The menu's dismiss request always
            // sets it closed.
            IconButton(
                onClick = { expanded = !expanded },
                modifier = Modifier.fillMaxSize()
            ) {
                Icon(Icons.Default.MoreVert, contentDescription = "Group Options")
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // Choosing Edit does not clear expanded here. The menu stays open until the parent
                // passes closeDropdownMenu as true or the user dismisses it.
                DropdownMenuItem(
                    onClick = {
                        actionListener(EditSensorGroup(sensorGroup))
                    }
                ) {
                    Text("Edit")
                }
                // Delete is left out for the selected group, so the current selection can't be
                // deleted from this menu.
                if (!isSelected) {
                    DropdownMenuItem(
                        onClick = {
                            actionListener(DeleteSensorGroup(sensorGroup.id))
                        }
                    ) {
                        Text("Delete")
                    }
                }
            }
        }
    }
}

@Composable
fun ErrorDeletingSensorGroup(
    onDismiss: () -> Unit
) {
    BasicAlertDialog(
        title = LocaleDefinitions.ERROR_DELETING_SENSOR_GROUP_TITLE.localizedValue,
        text = LocaleDefinitions.ERROR_DELETING_SENSOR_GROUP_MESSAGE.localizedValue,
        onConfirm = onDismiss,
        onDismiss = onDismiss
    )
}

@Composable
fun ErrorEditingSensorGroup(onDismiss: () -> Unit) {
    // The dialog for a failed edit shows the ERROR_LOADING_SENSOR_GROUP title and message strings.
    BasicAlertDialog(
        title = LocaleDefinitions.ERROR_LOADING_SENSOR_GROUP_TITLE.localizedValue,
        text = LocaleDefinitions.ERROR_LOADING_SENSOR_GROUP_MESSAGE.localizedValue,
        onConfirm = onDismiss,
        onDismiss = onDismiss
    )
}

@Preview(name = "Loading State")
@Composable
fun SensorGroupLoadingPreview() {
    AppCompatTheme {
        SensorGroupSelectionScreen(GroupsLoading, null, null) {}
    }
}

@Preview(name = "Error Loading State")
@Composable
fun ErrorLoadingSensorGroups() {
    AppCompatTheme {
        // data is null here as well, and the error branch never reads it.
        SensorGroupSelectionScreen(ErrorLoadingGroups, null, null) {}
    }
}

@Preview(name = "Sensor Group Loaded State")
@Composable
fun SensorGroupSelectionPreview(sensorGroups: List<SensorGroup>) {
    AppCompatTheme {
        // selectedGroupId 1 puts the check mark on any group whose id equals 1.
        SensorGroupSelectionScreen(
            GroupsLoaded,
            null,
            SensorGroupViewData(sensorGroups, 1)
        ) {}
    }
}

@Preview(name = "Sensor Group Action Pending State")
@Composable
fun SensorGroupActionPendingPreview(sensorGroups: List<SensorGroup>) {
    AppCompatTheme {
        // The list is drawn with the progress view emitted after it.
        SensorGroupSelectionScreen(
            ActionPending,
            null,
            SensorGroupViewData(sensorGroups, 1)
        ) {}
    }
}
