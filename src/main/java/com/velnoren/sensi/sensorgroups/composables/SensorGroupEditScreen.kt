/*
 * Renders a sensor group editor with a name field and a scrollable list of sensors that each have
 * a checkbox, plus an overlay chosen by the view model's state. The composables keep no state of
 * their own. Each edit goes up through one callback as an EditAction, and the screen shows a new
 * name or selection only when the caller passes it back in on a later composition.
 * SensorGroupEditScreen always draws the editable content first and then may add a progress view
 * or a dialog on top. The private previews render the screen in each state with fixed sample
 * values.
 */
package com.velnoren.sensi.sensorgroups.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp

import com.velnoren.sensi.R
import com.velnoren.sensi.util.compose.composables.BasicAlertDialog
import com.velnoren.sensi.util.compose.composables.BlockingProgressView
import com.velnoren.shared.LocaleDefinitions
import com.velnoren.shared.restclient.models.Sensor
import com.velnoren.shared.sensorgroups.SensorGroupEditViewModel
import com.velnoren.shared.sensorgroups.SensorViewData
import com.google.accompanist.themeadapter.appcompat.AppCompatTheme

/**
 * The form is composed before the state overlay, so it stays underneath any progress view or
 * dialog.
 */
@Composable
fun SensorGroupEditScreen(
    state: SensorGroupEditViewModel.State,
    groupName: String,
    selectedSensorIds: List<String>,
    sensors: List<SensorViewData>,
    actionUpdateCallback: (EditAction) -> Unit
) {
    SensorGroupEditableContent(
        groupName,
        selectedSensorIds,
        sensors,
        actionUpdateCallback
    )

    // SavePending blocks input with a progress view. SaveFailed shows an error dialog that reports
    // DismissedAlert. DiscardChanges asks for confirmation and reports either DiscardChanges or
    // DismissedAlert. Any other state, such as the EditMode used in the previews, adds nothing.
    when (state) {
        SensorGroupEditViewModel.State.SavePending -> BlockingProgressView()
        SensorGroupEditViewModel.State.SaveFailed -> ErrorSavingGroupAlert(
            onDismiss = {
                actionUpdateCallback(DismissedAlert)
            }
        )
        SensorGroupEditViewModel.State.DiscardChanges ->
            DiscardChangesAlert(
                confirmPressed = { actionUpdateCallback(DiscardChanges) },
                onDismiss = { actionUpdateCallback(DismissedAlert) }
            )
        else -> {}
    }
}

@Composable
fun SensorGroupEditableContent(
    groupName: String,
    selectedSensorIds: List<String>,
    sensors: List<SensorViewData>,
    actionUpdateCallback: (EditAction) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The field shows only what groupName holds, and each change sends the whole new text as
        // UpdatedGroupName. If the caller does not pass the new name back, the typed character
        // does not appear.
        TextField(
            value = groupName,
            onValueChange = { value ->
                actionUpdateCallback(UpdatedGroupName(value))
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .testTag("group_name_text_field"),
            label = { Text(text = LocaleDefinitions.SENSOR_GROUP_NAME_FIELD_TITLE.localizedValue) },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent)
        )
        Spacer(modifier = Modifier.requiredSize(20.dp))
        Text(
            text = LocaleDefinitions.SENSOR_GROUP_SENSOR_LIST_DESCRIPTION.localizedValue,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp)
        )
        Spacer(modifier = Modifier.requiredSize(20.dp))
        // The 16dp start inset matches the row padding, so the divider lines up with the row
        // content.
        Divider(Modifier.padding(start = 16.dp))
        LazyColumn(
            modifier = Modifier
                .testTag("sensor_lazy_column")
                .fillMaxSize()
        ) {
            // Keying by sensor.id lets rows keep their identity when the list changes. LazyColumn
            // rejects duplicate keys, so every sensor id in the list must be unique.
            items(sensors, key = { sensor -> sensor.id }) { sensor ->
                val isSelected =
                    selectedSensorIds.toList().contains(sensor.id)

                SelectableSensor(
                    sensor,
                    isSelected,
                    { selected ->
                        val selectedIds =
                            selectedSensorIds.toMutableList()
                        // For example, with selection ["1", "2"], tapping sensor "2" sends ["1"]
                        // and tapping sensor "3" sends ["1", "2", "3"].
                        if (isSelected) {
                            // remove drops only the first matching entry.
                            selectedIds.remove(sensor.id)
                        } else {
                            // New ids are appended, so the sent list follows tap order, not the
                            // order of the sensors.
                            selectedIds.add(sensor.id)
                        }
                        // The list sent is a fresh copy, so the selectedSensorIds that was passed
                        // in is left unchanged.
                        actionUpdateCallback(UpdatedSelectedSensorIds(selectedIds))
                    }
                )

                Divider(Modifier.padding(start = 16.dp))
            }
        }
    }
}

@Composable
fun SelectableSensor(
    sensor: SensorViewData,
    isSelected: Boolean,
    checkChangedCallback: (Boolean) -> Unit
) {
    // Only the thermostat type gets the thermostat icon, and every other type gets the generic
    // sensor icon.
    val iconRes = if (sensor.type == Sensor.Type.thermostat) {
        R.drawable.ic_sensor_group_thermostat
    } else {
        R.drawable.ic_sensor_group_sensor
    }

    // The whole row is the tap target. A tap reports the opposite of the current selection, and
    // the parent decides the new value.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .selectable(
                selected = isSelected,
                onClick = {
                    checkChangedCallback(!isSelected)
                }
            )
            .padding(horizontal = 16.dp)
            .testTag("sensor_row"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description uses the same thermostat check as the icon choice, so the two
        // always match.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = if (sensor.type == Sensor.Type.thermostat) {
                "Thermostat Icon"
            } else {
                "Sensor Icon"
            },
            modifier = Modifier
                .size(28.dp)
                .testTag("sensor_type_icon"),
            tint = colorResource(id = R.color.gray_default)
        )
        // weight(1f) gives the name all the width left over, which pushes the checkbox to the end
        // of the row.
        Text(
            text = sensor.name,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
        )
        // With no onCheckedChange the checkbox does not respond to taps itself, so it only
        // reflects isSelected.
        Checkbox(
            checked = isSelected,
            onCheckedChange = null, // the row handles the click
            Modifier.semantics(mergeDescendants = false) {
                // The role and toggle state let accessibility services announce a checkbox with
                // its checked state, since the checkbox has no click handler of its own.
                role = Role.Checkbox
                toggleableState = ToggleableState(isSelected)
            }
        )
    }
}

@Composable
fun ErrorSavingGroupAlert(onDismiss: () -> Unit) {
    // Confirm and dismiss both call the same handler, so every way of closing this dialog sends
    // DismissedAlert.
    BasicAlertDialog(
        title = LocaleDefinitions.ERROR_SAVING_SENSOR_GROUP_TITLE.localizedValue,
        text = LocaleDefinitions.ERROR_SAVING_SENSOR_GROUP_MESSAGE.localizedValue,
        onConfirm = onDismiss,
        onDismiss = onDismiss
    )
}

@Composable
fun DiscardChangesAlert(confirmPressed: () -> Unit, onDismiss: () -> Unit) {
    // Tapping outside the dialog or pressing back counts as cancelling and calls the same
    // onDismiss as the cancel button.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(
                onClick = { confirmPressed() }
            ) {
                Text(LocaleDefinitions.SENSOR_GROUP_DISCARD_CHANGES_CONFIRM.localizedValue)
            }
        },
        dismissButton = {
            TextButton(
                onClick = { onDismiss() }
            ) {
                Text(LocaleDefinitions.SENSOR_GROUP_DISCARD_CHANGES_CANCEL.localizedValue)
            }
        },
        title = { Text(LocaleDefinitions.SENSOR_GROUP_DISCARD_CHANGES_TITLE.localizedValue) },
        text = { Text(LocaleDefinitions.SENSOR_GROUP_DISCARD_CHANGES_MESSAGE.localizedValue) }
    )
}

/**
 * EditMode matches the screen's else branch, so this preview shows the bare form. Sensors with ids
 * "1" and "2" appear checked.
 */
@Composable
private fun EditSensorGroupPreview(sensors: List<SensorViewData>) {
    AppCompatTheme {
        SensorGroupEditScreen(
            state = SensorGroupEditViewModel.State.EditMode,
            groupName = "Group",
            selectedSensorIds = listOf("1", "2"),
            sensors = sensors,
            actionUpdateCallback = { }
        )
    }
}

/**
 * SavePending adds the blocking progress view over the form.
 */
@Composable
private fun SavePendingSensorGroupPreview(sensors: List<SensorViewData>) {
    AppCompatTheme {
        SensorGroupEditScreen(
            state = SensorGroupEditViewModel.State.SavePending,
            groupName = "Group",
            selectedSensorIds = listOf("1", "2"),
            sensors = sensors,
            actionUpdateCallback = { }
        )
    }
}

/**
 * SaveFailed adds the error dialog. Its callbacks do nothing here, so the dialog stays open.
 */
@Composable
private fun ErrorSavingSensorGroupPreview(sensors: List<SensorViewData>) {
    AppCompatTheme {
        SensorGroupEditScreen(
            state = SensorGroupEditViewModel.State.SaveFailed,
            groupName = "Group",
            selectedSensorIds = listOf("1", "2"),
            sensors = sensors,
            actionUpdateCallback = { }
        )
    }
}

/**
 * DiscardChanges adds the confirmation dialog over the form. Its buttons send actions to an empty
 * callback.
 */
@Composable
private fun DiscardChangesSensorGroupPreview(sensors: List<SensorViewData>) {
    AppCompatTheme {
        SensorGroupEditScreen(
            state = SensorGroupEditViewModel.State.DiscardChanges,
            groupName = "Group",
            selectedSensorIds = listOf("1", "2"),
            sensors = sensors,
            actionUpdateCallback = { }
        )
    }
}
