/*
 * Renders the screen for editing one scheduled event's start time and its cool and heat setpoints.
 * EditEventScreen reads the current hour and minute, the collected time label and setpoint flows,
 * and the setpoint limits from EditEventViewModel, then hands them to the stateless
 * EditEventContent. EditEventContent and its rows never change event data themselves: each
 * confirmed time and each setpoint step goes back through onAction as an EditEventAction, and new
 * values arrive through the flows. The only local state is whether the time dialog is open, the
 * dialog's display mode and the picker's own hour and minute.
 */
package com.velnoren.sensi.scheduling_v2.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Keyboard
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.ButtonGroupDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDialog
import androidx.compose.material3.TimePickerDisplayMode
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.material3.ToggleButton
import androidx.compose.material3.ToggleButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.velnoren.sensi.R
import com.velnoren.sensi.scheduling.EditEventViewModel
import com.velnoren.sensi.util.compose.repeatingClickable

/**
 * Receives values and limits already resolved by the caller, so it can be previewed or tested
 * without a view model.
 */
@Composable
fun EditEventContent(
    hour: Int,
    minute: Int,
    timeLabel: String?,
    coolSetPoint: Int?,
    heatSetPoint: Int?,
    maxCoolCap: Int,
    minCoolSetting: Int,
    maxHeatSetting: Int,
    minHeatCap: Int,
    onAction: (EditEventAction) -> Unit
) {
    // Uses remember rather than rememberSaveable, so this flag survives recomposition but not
    // recreation of the activity.
    var showTimePicker by remember { mutableStateOf(false) }

    // Kept as a MutableState read through .value because both the mode toggle icon and the picker
    // layout below must observe the same value.
    val displayMode = remember { mutableStateOf(TimePickerDisplayMode.Picker) }
    // The hour and minute are only initial values: the remembered state keeps whatever the user
    // last dialed, including after Cancel, and later changes to hour or minute do not reset it;
    // is24Hour = false gives a 12-hour clock.
    val timePickerState =
        rememberTimePickerState(
            initialHour = hour,
            initialMinute = minute,
            is24Hour = false
        )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(16.dp))
        TimePickerRow(
            label = timeLabel,
            onClick = { showTimePicker = true }
        )
        Spacer(Modifier.height(32.dp))

        Text(
            text = stringResource(R.string.setpoints),
            modifier = Modifier.padding(start = 12.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(Modifier.height(16.dp))
        // A null setpoint hides its row entirely, so a screen can show only cool, only heat, both
        // or neither.
        if (coolSetPoint != null) {
            SetpointRow(
                modifier = Modifier.testTag("cool_setpoint_row"),
                label = stringResource(R.string.cool_to),
                value = coolSetPoint,
                max = maxCoolCap,
                min = minCoolSetting,
                onIncrease = { onAction(IncrementCoolSetpoint) },
                onDecrease = { onAction(DecrementCoolSetpoint) }
            )
        }

        // This spacer is drawn even when one or both setpoint rows are hidden.
        Spacer(Modifier.height(2.dp))

        if (heatSetPoint != null) {
            SetpointRow(
                modifier = Modifier.testTag("heat_setpoint_row"),
                label = stringResource(R.string.heat_to),
                value = heatSetPoint,
                max = maxHeatSetting,
                min = minHeatCap,
                onIncrease = { onAction(IncrementHeatSetpoint) },
                onDecrease = { onAction(DecrementHeatSetpoint) }
            )
        }
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.edit_event_description),
            modifier = Modifier
                .padding(horizontal = 12.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodySmall
        )
    }

    // Composed outside the Column, so the dialog appears over the screen rather than inside its
    // layout.
    if (showTimePicker){
        TimePickerDialog(
            onDismissRequest = { showTimePicker = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        onAction(UpdateTime(timePickerState.hour, timePickerState.minute))
                        showTimePicker = false
                    }
                ) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            title = {
                Text(stringResource(R.string.start))
            },
            dismissButton = {
                TextButton(
                    onClick = { showTimePicker = false }
                ) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            modeToggleButton = {
                IconButton({
                    // Flips between the dial and text entry; each click alternates, so two clicks
                    // return to Picker.
                    displayMode.value =
                        if (displayMode.value == TimePickerDisplayMode.Picker)
                            TimePickerDisplayMode.Input
                        else
                            TimePickerDisplayMode.Picker
                }, enabled = true) {
                    // Shows the mode the user would switch to: a keyboard while on the dial, a
                    // clock while typing.
                    Icon(
                        if (displayMode.value == TimePickerDisplayMode.Picker)
                            Icons.Outlined.Keyboard
                        else
                            Icons.Outlined.Schedule,
                        contentDescription = null
                    )
                }
            },
        ) {
            // Only the layout follows displayMode here, Vertical for Picker and Horizontal for
            // Input; the picker state itself is shared across both modes.
            TimePicker(
                state = timePickerState,
                layoutType = if (displayMode.value == TimePickerDisplayMode.Picker)
                    TimePickerLayoutType.Vertical
                else
                    TimePickerLayoutType.Horizontal,
                modifier = Modifier,
            )
        }
    }
}

@Composable
fun EditEventScreen(model: EditEventViewModel) {
    // Destructured from the view model's hour-and-minute result; this is read on every
    // recomposition, but the picker state above uses it only the first time.
    val (
        hour,
        minute
        ) = model.hourOfDayMinute()

    // Collected with lifecycle awareness, so collection pauses while the screen is below the
    // STARTED state and resumes with the latest value.
    val timeLabel by model.timeLabel
        .collectAsStateWithLifecycle()

    val coolSetPoint by model.coolLabel
        .collectAsStateWithLifecycle()

    val heatSetPoint by model.heatLabel
        .collectAsStateWithLifecycle()
    // The four limits are plain properties rather than flows, so a change to them shows only when
    // something else causes a recomposition.
    val maxCoolCap = model.coolMaxCap
    val minCoolSetting = model.coolMinSetting
    val maxHeatSetting = model.heatMaxSetting
    val minHeatCap = model.heatMinCap

    // Passing model::onAction routes every action from the content straight into the view model.
    EditEventContent(
        hour = hour,
        minute = minute,
        timeLabel = timeLabel,
        coolSetPoint = coolSetPoint,
        heatSetPoint = heatSetPoint,
        maxCoolCap = maxCoolCap,
        minCoolSetting = minCoolSetting,
        maxHeatSetting = maxHeatSetting,
        minHeatCap = minHeatCap,
        onAction = model::onAction
    )
}

@Composable
fun SetpointRow(
    modifier: Modifier,
    label: String,
    value: Int,
    max: Int,
    min: Int,
    onIncrease: () -> Unit,
    onDecrease: () -> Unit
) {
    // Strict comparisons make min and max reachable but not exceedable: with min 60, max 85 and
    // value 60, minus is disabled and the text reads "60" followed by the limit string; value 70
    // enables both buttons and shows just "70".
    val canDecrease = value > min
    val canIncrease = value < max
    val displayedValue =
        if (canDecrease && canIncrease)
            "$value"
        else
            "$value ${stringResource(R.string.limit)}"
    // Checked and unchecked colors match, because these toggles are used as plain buttons and
    // should never look latched.
    val toggleColors =
        ToggleButtonDefaults.colors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
            checkedContainerColor = MaterialTheme.colorScheme.secondaryContainer,
            checkedContentColor = MaterialTheme.colorScheme.onSecondaryContainer
        )
    // Leading and trailing connected shapes make the minus and plus buttons read as one joined
    // pair.
    val leadingShapes = ButtonGroupDefaults.connectedLeadingButtonShapes()
    val trailingShapes = ButtonGroupDefaults.connectedTrailingButtonShapes()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(color = MaterialTheme.colorScheme.surfaceContainer)
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .testTag("setpoint_row_$label"),
        horizontalArrangement = Arrangement.spacedBy(ButtonGroupDefaults.ConnectedSpaceBetween),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelMedium
            )
            Text(
                text = displayedValue,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // Clicks are handled by repeatingClickable
        ToggleButton(
            checked = false,
            onCheckedChange = {},
            shapes = leadingShapes,
            modifier = Modifier
                .width(70.dp)
                .repeatingClickable(canDecrease, onDecrease),
            colors = toggleColors,
            enabled = canDecrease,
        ) {
            Text("-")
        }

        // As with minus, checked stays false and onCheckedChange does nothing, so the toggle never
        // latches; canIncrease both disables the button and gates repeatingClickable, so holding
        // it at max sends no more IncrementCoolSetpoint or IncrementHeatSetpoint actions.
        ToggleButton(
            checked = false,
            onCheckedChange = {},
            shapes = trailingShapes,
            modifier = Modifier
                .width(70.dp)
                .repeatingClickable(canIncrease, onIncrease),
            colors = toggleColors,
            enabled = canIncrease
        ) {
            Text("+")
        }
    }
}

@Composable
fun TimePickerRow(
    label: String?,
    onClick: () -> Unit
) {
    // clickable comes after clip and before padding, so the whole rounded row, padding included,
    // is the touch target and the ripple stays inside the corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(color = MaterialTheme.colorScheme.surfaceContainer)
            .clickable(
                onClick = onClick,
            )
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.start),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )
        // A null label shows an empty string, so the Start text still sits on the left and the row
        // height does not change.
        Text(
            text = label ?: "",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
