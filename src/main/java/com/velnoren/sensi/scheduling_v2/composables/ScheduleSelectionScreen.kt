/*
 * Lists the schedules of one type and lets the user pick, edit, duplicate, delete or add one. The
 * view model is built from the icd id, scale and parsed type, and exposes schedules and error as
 * flows. These are collected only while the lifecycle is at least STARTED. Picking, duplicating
 * and deleting go to the view model. Editing and adding leave through onScheduleSelection with an
 * ExistingScheduleParcel or a NewScheduleParcel. Deletion waits for confirmation, held in
 * scheduleToDelete. A view-model error stays on screen until it is dismissed, which calls
 * clearError.
 */
package com.velnoren.sensi.scheduling_v2.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.velnoren.sensi.R
import com.velnoren.sensi.api.data.ScheduleType
import com.velnoren.sensi.scheduling.ExistingScheduleParcel
import com.velnoren.sensi.scheduling.NewScheduleParcel
import com.velnoren.sensi.scheduling.ScheduleParcel
import com.velnoren.sensi.scheduling_v2.appBarViewModel
import com.velnoren.sensi.scheduling_v2.viewmodels.ScheduleSelectionViewModel
import com.velnoren.sensi.scheduling_v2.viewmodels.ScheduleSelectionViewModelFactory
import com.velnoren.sensi.scheduling_v2.viewmodels.SelectableSchedule
import com.velnoren.sensi.util.compose.appbar.DefaultBackButton

/**
 * The schedules of one type: tapping a row makes it the active schedule; its menu edits,
 * duplicates or deletes it; Add opens a new schedule.
 */
@Composable
fun ScheduleSelectionScreen(
    icdId: String,
    scale: String,
    scheduleType: String,
    onScheduleSelection: (ScheduleParcel) -> Unit,
    onExit: () -> Unit,
) {
    // The route carries the type as a string; fromValue turns it into a ScheduleType.
    val type = ScheduleType.fromValue(scheduleType)
    // The factory runs only when this owner has no such view model yet. Later recompositions get
    // the existing instance, even with other arguments.
    val viewModel: ScheduleSelectionViewModel = viewModel(factory = ScheduleSelectionViewModelFactory(icdId, scale, type))
    val schedules by viewModel.schedules.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    // Null means no dialog. Otherwise this holds the row captured at tap time, so a list update
    // cannot change which id is deleted.
    var scheduleToDelete by remember { mutableStateOf<SelectableSchedule?>(null) }
    // Resolved during composition because stringResource cannot be called inside the onClick
    // lambda.
    val newScheduleName = stringResource(R.string.new_schedule)

    appBarViewModel().update(
        title = { Text(stringResource(R.string.schedules_list_title)) },
        content = { DefaultBackButton(onExit) },
        actions = {
            IconButton(onClick = { onScheduleSelection(NewScheduleParcel(type, newScheduleName)) }) {
                // The text is the icon's content description for accessibility services.
                Icon(Icons.Filled.Add, stringResource(R.string.add_schedule))
            }
        },
    )

    Box(Modifier.fillMaxSize()) {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(ListItemDefaults.SegmentedGap),
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        ) {
            // Keying by id keeps each row's remembered menu state with its schedule when the list
            // changes. Edit looks up the full schedule by id and does nothing when getScheduleById
            // returns null.
            items(schedules, key = { it.id }) { schedule ->
                ScheduleListItem(
                    schedule = schedule,
                    onClick = { viewModel.setActiveSchedule(schedule.id) },
                    onEdit = { viewModel.getScheduleById(schedule.id)?.let { onScheduleSelection(ExistingScheduleParcel(it)) } },
                    onDuplicate = { viewModel.copySchedule(schedule.id) },
                    onDelete = { scheduleToDelete = schedule },
                )
            }
        }
    }

    // The flag is cleared before deleteSchedule, so the dialog closes whatever the call does.
    scheduleToDelete?.let { schedule ->
        DeleteConfirmationDialog(onConfirm = {
            scheduleToDelete = null
            viewModel.deleteSchedule(schedule.id)
        }, onDismiss = { scheduleToDelete = null })
    }
    // title and message are resource ids, resolved here. Both the OK button and a tap outside call
    // clearError.
    error?.let { ErrorAlertDialog(stringResource(it.title), stringResource(it.message)) { viewModel.clearError() } }
}

/**
 * One row of the list. Tapping anywhere on it makes the schedule active, and the trailing button
 * opens a menu of actions for it.
 */
@Composable
fun ScheduleListItem(
    schedule: SelectableSchedule,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onDuplicate: () -> Unit,
    onDelete: () -> Unit,
) {
    // Kept per row. With the keyed items above, an open menu stays with its schedule.
    var expanded by remember { mutableStateOf(false) }
    ListItem(
        modifier = Modifier.clickable(onClick = onClick),
        leadingContent = {
            // The button only shows the state; the row takes the clicks.
            RadioButton(selected = schedule.isActive, onClick = null, modifier = Modifier.semantics { selected = schedule.isActive })
        },
        headlineContent = {
            Text(schedule.name, fontWeight = FontWeight.W400, style = MaterialTheme.typography.titleMedium)
        },
        trailingContent = {
            Box {
                IconButton(onClick = { expanded = true }) {
                    Icon(painterResource(R.drawable.ic_more_options_vertical), "Schedule options for " + schedule.name)
                }
                // Each item collapses the menu before running its callback, so the menu is closed
                // whatever the callback does.
                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    DropdownMenuItem(text = { Text(stringResource(R.string.edit)) }, onClick = { expanded = false; onEdit() })
                    DropdownMenuItem(text = { Text(stringResource(R.string.duplicate)) }, onClick = { expanded = false; onDuplicate() })
                    // The active schedule cannot be deleted.
                    DropdownMenuItem(text = { Text(stringResource(R.string.delete)) }, onClick = { expanded = false; onDelete() },
                        enabled = !schedule.isActive)
                }
            }
        },
        colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
    )
}

/**
 * Asks before a delete. Confirm runs onConfirm; Dismiss, or a tap outside, runs onDismiss.
 */
@Composable
fun DeleteConfirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.delete_schedule) + "?", fontSize = 18.sp, fontWeight = FontWeight.Bold) },
        text = { Text(stringResource(R.string.action_cannot_be_undone), fontSize = 16.sp) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.delete)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.dismiss_label)) } },
    )
}

/**
 * Takes text already resolved from resources. The OK button and a tap outside both run onDismiss.
 */
@Composable
fun ErrorAlertDialog(title: String, message: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok_label)) } },
    )
}
