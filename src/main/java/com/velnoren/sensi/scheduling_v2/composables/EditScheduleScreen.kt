/*
 * Renders the screen for editing one schedule: a name field and, per day group, a header, a day
 * picker, one row per event and an add-event button, ending with an add-day-group button. Every
 * user gesture becomes an EditScheduleAction passed up through onAction to
 * dispatchEditScheduleAction, which calls the view model. That function reports back through
 * callbacks that flip state held in EditScheduleScreen, and this state decides which dialog shows.
 * Within a group, the picker and the event rows share one segmented shape sequence: the picker is
 * segment 0 and the events follow.
 */
package com.velnoren.sensi.scheduling_v2.composables

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ToggleButton
import androidx.compose.material3.ToggleButtonDefaults
import androidx.compose.material3.ToggleButtonShapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.velnoren.sensi.R
import com.velnoren.sensi.scheduling.Day
import com.velnoren.sensi.scheduling.DayGroup
import com.velnoren.sensi.scheduling.DaySelection
import com.velnoren.sensi.scheduling.EditScheduleSharedViewModel
import com.velnoren.sensi.scheduling.ScheduleSetPoint
import com.velnoren.sensi.util.compose.composables.BasicAlertDialog

@Composable
fun EditScheduleScreen(
    model: EditScheduleSharedViewModel,
    onEditEvent: () -> Unit
) {
    // Collected with the lifecycle, so the list recomposes whenever the model publishes new day
    // groups, and collection pauses while the screen is stopped.
    val dayGroups by model.dayGroups.collectAsStateWithLifecycle()

    // The dispatcher's showMax and showMaxEvent callbacks set these flags. Each dialog clears its
    // own flag on dismiss, so a notice shows once for each refused add.
    var showMaxDayGroupDialog by remember { mutableStateOf(false) }
    var showMaxEventDialog by remember { mutableStateOf(false) }

    // Holds the pending delete request. While it is non-null the confirmation dialog is shown, and
    // the model is touched only from that dialog's confirm callback, using the groupIndex captured
    // when the menu item was tapped.
    var dayGroupToDelete by remember { mutableStateOf<DeleteDayGroup?>(null) }

    // The lambda closes over the three state setters, so the stateless content below never sees
    // dialog state or the model.
    EditScheduleContent(
        scheduleName = model.scheduleName,
        dayGroups = dayGroups,
        onAction = { action ->
            dispatchEditScheduleAction(
                model,
                action,
                onEditEvent,
                showMax = { showMaxDayGroupDialog = true },
                showMaxEvent = { showMaxEventDialog = true },
                requestDelete = { group -> dayGroupToDelete = group }
            )
        }
    )

    if (showMaxDayGroupDialog) MaxDayGroupDialog { showMaxDayGroupDialog = false }
    if (showMaxEventDialog) MaxEventDialog { showMaxEventDialog = false }

    dayGroupToDelete?.let { confirm ->
        ConfirmDayGroupDeletionDialog(
            onConfirm = {
                model.removeDayGroup(confirm.groupIndex)
                dayGroupToDelete = null
            },
            onDismiss = { dayGroupToDelete = null }
        )
    }
}

/**
 * Stateless body of the screen: it only draws what it is given and reports actions. With the
 * defaults, only the name field and the add-day-group button are shown.
 */
@Composable
fun EditScheduleContent(
    scheduleName: String,
    dayGroups: List<DayGroup> = emptyList(),
    onAction: (EditScheduleAction) -> Unit = { }
) {
    val listState = rememberLazyListState()
    var isScrolling by remember { mutableStateOf(false) }

    // Seeded with the size at first composition, so opening a schedule that already has groups
    // does not trigger the scroll below.
    var previousDayGroupCount by remember { mutableIntStateOf(dayGroups.size) }

    // Scroll to the end when a day group has been added
    LaunchedEffect(dayGroups.size) {
        // The scroll runs only on growth. For example, going from 2 to 3 groups scrolls, while
        // going from 3 to 2 after a delete does not.
        if (dayGroups.size > previousDayGroupCount) {
            isScrolling = true
            // Scrolls by a fixed 12000 pixels over 600 ms. The coroutine suspends until the
            // animation finishes, and it is cancelled if the size changes again first.
            listState.animateScrollBy(value = 12000f, animationSpec = tween(durationMillis = 600))
            isScrolling = false
        }
        // Updated on both growth and shrink, so the next change is always compared against the
        // latest count.
        previousDayGroupCount = dayGroups.size
    }

    LazyColumn(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.surface)
            .fillMaxSize()
            .testTag("editScheduleLazyColumn"),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        contentPadding = PaddingValues(16.dp),
    ) {
        item(key = "nameField") {
            OutlinedTextField(
                value = scheduleName,
                onValueChange = { onAction(ScheduleNameChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
                textStyle = MaterialTheme.typography.headlineSmall,
                label = { Text(stringResource(R.string.schedule_name)) },
                singleLine = true,
            )
        }
        // Each group adds four kinds of items in order: header, picker, event rows and add-event
        // button. The dayGroupIndex captured here is the position every action from that group
        // carries.
        dayGroups.forEachIndexed { dayGroupIndex, dayGroup ->
            val events = dayGroup.setPoints
            // The day picker takes the first segment of the group
            val segmentCount = events.size + 1

            item {
                // Delete is enabled only when more than one group exists, so the menu can never
                // remove the last group.
                DayGroupHeader(
                    group = dayGroup,
                    index = dayGroupIndex,
                    canDelete = dayGroups.size > 1,
                    onAction = onAction
                )
            }
            item {
                // Always segment 0 of segmentCount. With 3 events, segmentCount is 4, the picker
                // takes segment 0 and the events take segments 1 to 3.
                DayPickerSegmentedListItem(Modifier.fillMaxWidth(), dayGroup.days, 0, segmentCount) { day ->
                    onAction(DayToggled(day, dayGroupIndex))
                }
            }
            // Keys are built from position. For example, the third event of the second group is
            // keyed "1-2", so after a removal the keys shift onto the following rows.
            itemsIndexed(events.toList(), key = { index, _ -> "$dayGroupIndex-$index" }) { index, point ->
                val modifier = Modifier
                    .animateItem()
                    .height(dimensionResource(R.dimen.row_small_default_height))
                    .testTag("dayGroupEvent_$dayGroupIndex")

                // index + 1 skips the picker's segment. Delete is enabled only when the group has
                // more than one event, so no group is emptied from this menu.
                EventSegmentedListItem(
                    modifier,
                    point,
                    index + 1,
                    segmentCount,
                    dayGroupIndex,
                    events.size > 1,
                    onAction
                )
            }
            // Keyed by the group's id rather than its position, unlike the event rows above.
            item(key = "addEvent_${dayGroup.id}") {
                TextButton(onClick = { onAction(AddEvent(dayGroupIndex)) }) { Text(stringResource(R.string.add_event)) }
            }
        }
        item(key = "addDayGroup") {
            TextButton(onClick = { onAction(AddDayGroup) }) { Text(stringResource(R.string.add_new_day_group)) }
        }
    }
}

/**
 * Shows the group's day title and an overflow menu whose open state is local to this header.
 */
@Composable
fun DayGroupHeader(
    modifier: Modifier = Modifier,
    group: DayGroup,
    index: Int,
    canDelete: Boolean,
    onAction: (EditScheduleAction) -> Unit = { }
) {
    var expanded by remember { mutableStateOf(false) }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .testTag("dayGroupHeader_$index"),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = getDayGroupTitle(group),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
            )
            Box {
                IconButton(onClick = { expanded = true }) {
                    Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
                }
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    shape = RoundedCornerShape(16.dp),
                ) {
                    // The menu closes before the action is sent. DeleteDayGroup is not a removal:
                    // the dispatcher turns it into a confirmation request.
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.delete)) },
                        onClick = {
                            expanded = false
                            onAction(DeleteDayGroup(index))
                        },
                        enabled = canDelete,
                    )
                    // Always enabled. If the model refuses the copy, the dispatcher shows the
                    // day-group limit dialog.
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.duplicate)) },
                        onClick = {
                            expanded = false
                            onAction(DuplicateDayGroup(index))
                        },
                    )
                }
            }
        }
    }
}

/**
 * One event row: tapping it asks to edit this set point, and its trailing menu offers deletion,
 * which the dispatcher passes straight to the model without confirmation.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun EventSegmentedListItem(
    modifier: Modifier = Modifier,
    point: ScheduleSetPoint,
    index: Int,
    count: Int,
    dayGroupIndex: Int,
    canDelete: Boolean,
    onAction: (EditScheduleAction) -> Unit = { }
) {
    var expanded by remember { mutableStateOf(false) }

    SegmentedListItem(
        selected = false,
        onClick = { onAction(EditEvent(dayGroupIndex, point)) },
        shapes = ListItemDefaults.segmentedShapes(index, count),
        modifier = modifier,
        trailingContent = {
            Box {
                IconButton(onClick = { expanded = true }) {
                    Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
                }
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                ) {
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.delete)) },
                        onClick = {
                            expanded = false
                            onAction(DeleteEvent(dayGroupIndex, point))
                        },
                        enabled = canDelete,
                    )
                }
            }
        },
        verticalAlignment = Alignment.CenterVertically,
        colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
    ) {
        // The row's text is whatever ScheduleSetPoint.toString() returns.
        Text(text = point.toString())
    }
}

/**
 * Wraps the day picker in a segmented list slot so it shares shapes with the event rows. Its own
 * onClick does nothing, because taps are handled by the toggle buttons inside.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun DayPickerSegmentedListItem(
    modifier: Modifier,
    selectedDays: Set<Day>,
    index: Int,
    count: Int,
    onDayClick: (Day) -> Unit = { }
) {
    SegmentedListItem(
        selected = false,
        onClick = { },
        shapes = ListItemDefaults.segmentedShapes(index, count),
        modifier = modifier,
        colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
    ) {
        DayPicker(selectedDays, onDayClick)
    }
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun DayPicker(
    selectedDays: Set<Day>,
    onDayClick: (Day) -> Unit = { }
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // One toggle per entry of Day.allDays, in that order, each with weight 1f so the buttons
        // split the row evenly.
        Day.allDays.forEach { day ->
            val checked = selectedDays.contains(day)
            // The new checked value is ignored and only the day is reported. The displayed state
            // changes only when the model returns a new selectedDays set.
            ToggleButton(
                checked = checked,
                onCheckedChange = { onDayClick(day) },
                modifier = Modifier
                    .weight(1f)
                    .testTag("dayButton_" + stringResource(day.shortNameRes)),
                shapes = ToggleButtonShapes(
                    ToggleButtonDefaults.checkedShape,
                    ToggleButtonDefaults.pressedShape,
                    ToggleButtonDefaults.shape
                ),
                colors = ToggleButtonDefaults.colors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant,
                    contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    checkedContainerColor = MaterialTheme.colorScheme.primary,
                    checkedContentColor = MaterialTheme.colorScheme.onPrimary,
                ),
                contentPadding = ButtonDefaults.contentPaddingFor(ButtonDefaults.ExtraSmallContainerHeight),
            ) {
                // The same localized short name also builds the test tag, so the tag differs
                // between locales.
                Text(text = stringResource(day.shortNameRes))
            }
        }
    }
}

/**
 * Asks what to do with an unsaved schedule. The discard choice is passed to BasicAlertDialog as
 * its onConfirm.
 */
@Composable
fun UnsavedChangesDialog(
    onDismiss: () -> Unit,
    onDiscard: () -> Unit
) {
    BasicAlertDialog(
        stringResource(R.string.schedule_not_saved),
        stringResource(R.string.save_continue),
        stringResource(R.string.discard),
        stringResource(R.string.dismiss_label),
        onConfirm = onDiscard,
        onDismiss = onDismiss
    )
}

/**
 * A notice with only a confirm action, which simply dismisses it.
 */
@Composable
fun MaxDayGroupDialog(onDismiss: () -> Unit) {
    BasicAlertDialog(
        stringResource(R.string.daygroups_maximum_title),
        stringResource(R.string.daygroups_maximum_message),
        onConfirm = onDismiss
    )
}

/**
 * Same shape as MaxDayGroupDialog, shown when the model refuses a new event.
 */
@Composable
fun MaxEventDialog(onDismiss: () -> Unit) {
    BasicAlertDialog(
        stringResource(R.string.event_maximum_title),
        stringResource(R.string.event_maximum_message),
        onConfirm = onDismiss
    )
}

/**
 * The second step of deleting a day group. onConfirm is the only path that removes the group.
 */
@Composable
fun ConfirmDayGroupDeletionDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    BasicAlertDialog(
        stringResource(R.string.daygroup_delete_title),
        stringResource(R.string.daygroup_delete_message),
        stringResource(R.string.delete),
        stringResource(R.string.cancel_label),
        onConfirm = onConfirm,
        onDismiss = onDismiss
    )
}

/**
 * Composable because it resolves string resources. daysLabel() yields resource ids: one id gives
 * its string, and several give the strings joined with ", ", for example two ids become "A, B". An
 * empty list goes through the join branch and gives an empty string.
 */
@Composable
fun getDayGroupTitle(group: DayGroup): String {
    val labels = group.daysLabel()
    return if (labels.size == 1) {
        stringResource(labels[0])
    } else {
        labels.map { stringResource(it) }.joinToString(", ")
    }
}

/**
 * Carries out one edit of the schedule on [model]. Limits reached show their dialog, an event to
 * edit is staged before [onEditEvent] opens it, and a day group is deleted only once confirmed.
 */
internal fun dispatchEditScheduleAction(
    model: EditScheduleSharedViewModel,
    action: EditScheduleAction,
    onEditEvent: () -> Unit,
    showMax: () -> Unit,
    showMaxEvent: () -> Unit,
    requestDelete: (DeleteDayGroup) -> Unit,
) {
    // The model's Boolean results choose the UI response. A false from addDayGroup or
    // duplicateDayGroup shows the day-group limit dialog. For newSetpoint, true opens the editor
    // and false shows the event limit dialog. If stageSetpointToEdit returns false, nothing
    // happens.
    when (action) {
        is DayToggled -> model.dayGroupSelected(DaySelection(action.groupIndex, action.day))
        is EditEvent -> if (model.stageSetpointToEdit(action.groupIndex, action.setPoint)) onEditEvent()
        is DeleteEvent -> model.removeSetpoint(action.groupIndex, action.setPoint)
        is DeleteDayGroup -> requestDelete(action)
        is AddDayGroup -> if (!model.addDayGroup()) showMax()
        is DuplicateDayGroup -> if (!model.duplicateDayGroup(action.groupIndex)) showMax()
        is AddEvent -> if (model.newSetpoint(action.groupIndex)) onEditEvent() else showMaxEvent()
        is ScheduleNameChanged -> model.rename(action.newName)
    }
}
