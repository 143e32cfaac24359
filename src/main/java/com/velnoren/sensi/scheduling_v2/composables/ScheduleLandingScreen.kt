/*
 * Builds the scheduling landing screen: a three-way control-mode toggle, then either the schedule
 * list with an early-start switch or the geofence rows. SchedulingLandingScreen gets the view
 * model, collects its flows into plain values and passes them with callbacks to the stateless
 * SchedulingLandingContent, which picks sections by mode. Choosing geofencing, or enrolling in it,
 * first checks location permissions; if they are missing, a pending action goes into a shared flow
 * handed to GeofenceAlertDialogStateManager, whose callback later performs that action on the view
 * model. Control-mode errors from the view model are kept in local state and shown in a dialog.
 */
@file:OptIn(ExperimentalMaterial3ExpressiveApi::class)

package com.velnoren.sensi.scheduling_v2.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.ButtonGroupDefaults
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ListItemShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleButton
import androidx.compose.material3.ToggleButtonDefaults
import androidx.compose.material3.ToggleButtonShapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.common.wrappers.VersionProvider
import com.velnoren.sensi.R
import com.velnoren.sensi.api.data.ScheduleType
import com.velnoren.sensi.api.events.ControlMode
import com.velnoren.sensi.dashboard.NetworkServiceModelInterface
import com.velnoren.sensi.scheduling_v2.viewmodels.ScheduleNames
import com.velnoren.sensi.scheduling_v2.viewmodels.SchedulingModeViewModel
import com.velnoren.sensi.scheduling_v2.viewmodels.SchedulingModeViewModelFactory
import com.velnoren.sensi.scheduling_v2.viewmodels.SystemModeCapabilities
import com.velnoren.sensi.thermostat.AddressError
import com.velnoren.sensi.thermostat.ControlModelError
import com.velnoren.sensi.thermostat.GeofenceError
import com.velnoren.sensi.thermostat.SocketError
import com.velnoren.sensi.util.compose.composables.BasicAlertDialog
import com.velnoren.sensi.util.permissions.IPermissionHelperWrapper
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Maps each error kind to its own title and message string pair and shows them in a single-button
 * alert, so a dialog can be built straight from whatever error the caller holds.
 */
@Composable
internal fun ControlModeDialogError(
    error: ControlModelError,
    onDismiss: () -> Unit,
) {
    val (title, message) =
        when (error) {
            is AddressError -> {
                Pair(
                    stringResource(R.string.geolocationNotFoundTitle),
                    stringResource(R.string.geolocationNotFoundMessage),
                )
            }

            is GeofenceError -> {
                Pair(
                    stringResource(R.string.geofenceCreationErrorTitle),
                    stringResource(R.string.geofenceCreationErrorMessage),
                )
            }

            is SocketError -> {
                Pair(
                    stringResource(R.string.scheduleErrorTitle),
                    stringResource(R.string.scheduleErrorMessage),
                )
            }
        }

    // The confirm button is the only way out and just calls onDismiss; the caller must clear its
    // error state there, or the dialog is drawn again on the next recomposition.
    BasicAlertDialog(
        title = title,
        text = message,
        onConfirm = onDismiss,
    )
}

/**
 * Draws a fixed three-row segmented group: a participation switch row, then two read-only rows for
 * setback and radius, all sharing one surfaceContainer colour set.
 */
@Composable
fun GeofenceTable(
    checked: Boolean,
    disabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    val colors =
        ListItemDefaults.colors(
            containerColor = MaterialTheme.colorScheme.surfaceContainer,
        )
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(ListItemDefaults.SegmentedGap),
        horizontalAlignment = Alignment.Start,
    ) {
        // segmentedShapes takes the row index and the total count (here 0 of 3, then 1 and 2),
        // which decides which corners are rounded; adding or removing a row means updating every
        // index and count. The disabled flag is inverted into enabled here.
        DeviceParticipationRow(
            enabled = !disabled,
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = colors,
            shapes = ListItemDefaults.segmentedShapes(0, 3),
        )

        GeofenceInfoRow(
            title = stringResource(R.string.setback),
            subtitle = stringResource(R.string.three_degrees),
            colors = colors,
            shapes = ListItemDefaults.segmentedShapes(1, 3),
        )

        GeofenceInfoRow(
            title = stringResource(R.string.geofence_radius),
            subtitle = stringResource(R.string.three_miles),
            colors = colors,
            shapes = ListItemDefaults.segmentedShapes(2, 3),
        )
    }
}

/**
 * Lists one tappable row per schedule type the system supports, each showing the type title and,
 * when known, the schedule's name; taps report the ScheduleType through onSelected.
 */
@Composable
fun ScheduleTable(
    names: ScheduleNames?,
    capabilities: SystemModeCapabilities?,
    onSelected: (ScheduleType) -> Unit = {},
) {
    // Only capable modes produce a row and listOfNotNull drops the rest, keeping heat, cool, auto
    // order. Example: heat and cool capable, auto not, gives 2 rows with indices 0 and 1 of 2.
    // Null capabilities give no rows and an empty column.
    val rows =
        listOfNotNull(
            if (capabilities?.isHeatCapable == true) {
                Triple(
                    stringResource(R.string.heating_schedule),
                    names?.heatScheduleName,
                    ScheduleType.HEAT,
                )
            } else {
                null
            },
            if (capabilities?.isCoolCapable == true) {
                Triple(
                    stringResource(R.string.cooling_schedule),
                    names?.coolScheduleName,
                    ScheduleType.COOL,
                )
            } else {
                null
            },
            if (capabilities?.isAutoCapable == true) {
                Triple(
                    stringResource(R.string.auto_schedule),
                    names?.autoScheduleName,
                    ScheduleType.AUTO,
                )
            } else {
                null
            },
        )
    // Counted after filtering so segment shapes match the rows actually shown, not all three
    // types.
    val rowCount = rows.size
    val colors =
        ListItemDefaults.colors(
            containerColor = MaterialTheme.colorScheme.surfaceContainer,
        )
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(ListItemDefaults.SegmentedGap),
        horizontalAlignment = Alignment.Start,
    ) {
        // checked is always false, so rows never show a selected state; both the item's check
        // callback and the clickable modifier call onSelected. With exactly one row, an extra
        // 16.dp rounded clip is added to the segment shape.
        rows.forEachIndexed { index, (title, name, type) ->
            SegmentedListItem(
                checked = false,
                onCheckedChange = { onSelected(type) },
                shapes = ListItemDefaults.segmentedShapes(index, rowCount),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.row_small_default_height))
                        .then(if (rowCount == 1) Modifier.clip(RoundedCornerShape(16.dp)) else Modifier)
                        .clickable { onSelected(type) },
                trailingContent = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                    )
                },
                verticalAlignment = Alignment.CenterVertically,
                colors = colors,
            ) {
                Column {
                    Text(title)
                    // The name line is skipped while names, or this type's name, is still null,
                    // leaving only the title.
                    name?.let { Text(it) }
                }
            }
        }
    }
}

/**
 * Stateless body of the screen: receives every value and callback from the caller, so it can be
 * composed with fixed data without a view model.
 */
@Composable
fun SchedulingLandingContent(
    mode: ControlMode?,
    earlyStart: Boolean?,
    geofenceChecked: Boolean,
    geofenceDisabled: Boolean,
    names: ScheduleNames?,
    capabilities: SystemModeCapabilities?,
    onModeSelected: (ControlMode) -> Unit,
    onEarlyStartChanged: (Boolean) -> Unit,
    onScheduleSelected: (ScheduleType) -> Unit = {},
    onGeofenceToggled: (Boolean) -> Unit = {},
) {
    Column(
        Modifier.background(MaterialTheme.colorScheme.surface).fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        ThreeModeToggleButtons(
            mode = mode,
            onModeSelected = onModeSelected,
        )

        // OFF shows the same schedule table and early-start section as SCHEDULING. GEOFENCING
        // shows only the geofence rows; a null or any other mode shows nothing below the toggle
        // buttons.
        when (mode) {
            ControlMode.SCHEDULING, ControlMode.OFF -> {
                ScheduleTable(
                    names = names,
                    capabilities = capabilities,
                    onSelected = onScheduleSelected,
                )

                EarlyStartSection(
                    earlyStart = earlyStart,
                    onEarlyStartChanged = onEarlyStartChanged,
                )
            }

            ControlMode.GEOFENCING -> {
                GeofenceTable(
                    checked = geofenceChecked,
                    disabled = geofenceDisabled,
                    onCheckedChange = { onGeofenceToggled(it) },
                )
            }

            else -> {}
        }
    }
}

/**
 * Connects the view model and permission checks to SchedulingLandingContent. Location permission
 * is checked on each geofencing mode choice and each enrollment, not once when the screen opens.
 */
@Composable
fun SchedulingLandingScreen(
    icdId: String,
    networkServiceModel: NetworkServiceModelInterface,
    scale: String,
    onScheduleSelected: (ScheduleType) -> Unit = {},
    wrapper: IPermissionHelperWrapper,
    provider: VersionProvider,
) {
    // viewModel() returns an existing instance for the current owner if one exists, so the
    // factory, and with it icdId, scale and networkServiceModel, is only used when the first
    // instance is created.
    val viewModel: SchedulingModeViewModel =
        viewModel(
            factory = SchedulingModeViewModelFactory(icdId, scale, networkServiceModel),
        )
    val mode by viewModel.modeSelected.collectAsStateWithLifecycle()
    val earlyStart by viewModel.earlyStartEnabled.collectAsStateWithLifecycle()
    val geofenceDisabled by viewModel.geofenceToggleDisabled.collectAsStateWithLifecycle()
    val geofenceChecked by viewModel.geofenceToggleValue.collectAsStateWithLifecycle()
    // This flow needs an explicit initial value, so names start as null and the schedule rows show
    // titles only until the first emission.
    val scheduleNames by viewModel.scheduleNames.collectAsStateWithLifecycle(initialValue = null)

    // Remembered so the same flow survives recomposition. The one-slot buffer lets tryEmit from a
    // click handler succeed without suspending; if the slot is still full, tryEmit returns false
    // and the new action is dropped without notice.
    val geofenceSetupFlow: MutableSharedFlow<GeofencePermissionPendingAction> = remember { MutableSharedFlow(extraBufferCapacity = 1) }

    var error by remember { mutableStateOf<ControlModelError?>(null) }

    // Show the latest control mode error until the dialog is dismissed
    LaunchedEffect(Unit) {
        // Started once with a Unit key, so the collector lives while this screen is composed. Each
        // new error replaces the one shown, even if it was not yet dismissed.
        viewModel.controlModeErrors.collect {
            error = it
        }
    }

    // Setting error to null on dismiss removes the dialog until the next error arrives.
    error?.let { ControlModeDialogError(it) { error = null } }

    // The callback receives the pending action after the permission dialogs and makes the same
    // view model call the screen would have made directly if permissions had already been granted.
    GeofenceAlertDialogStateManager(geofenceSetupFlow, wrapper, provider) { action ->
        when (action) {
            SetGeofencingControlMode -> viewModel.setSelectedMode(ControlMode.GEOFENCING)
            EnrollDeviceInGeofencing -> viewModel.enrollDeviceInGeofencingParticipation()
        }
    }

    SchedulingLandingContent(
        mode = mode,
        earlyStart = earlyStart,
        geofenceChecked = geofenceChecked,
        geofenceDisabled = geofenceDisabled,
        names = scheduleNames,
        capabilities = viewModel.systemModeCapabilities,
        onModeSelected = { selected ->
            if (selected == ControlMode.GEOFENCING && !wrapper.isNeededLocationPermissionsGranted()) {
                // Without permissions, the mode is not changed yet; it only changes if the action
                // is later handed back through the callback above.
                geofenceSetupFlow.tryEmit(SetGeofencingControlMode)
            } else {
                viewModel.setSelectedMode(selected)
            }
        },
        onEarlyStartChanged = { viewModel.setEarlyStart(it) },
        onScheduleSelected = onScheduleSelected,
        onGeofenceToggled = { enabled ->
            if (enabled && !wrapper.isNeededLocationPermissionsGranted()) {
                // Enrollment without permission is deferred the same way as mode selection;
                // unenrolling below never checks permissions.
                geofenceSetupFlow.tryEmit(EnrollDeviceInGeofencing)
            } else if (enabled) {
                viewModel.enrollDeviceInGeofencingParticipation()
            } else {
                viewModel.unenrollDeviceInGeofencingParticipation()
            }
        },
    )
}

/**
 * Draws three connected, equal-width toggle buttons for scheduling, geofencing and off. A null
 * mode leaves all three unchecked. Each callback ignores the new checked value and always selects
 * its own mode, so tapping the checked button selects it again instead of unchecking it.
 */
@Composable
fun ThreeModeToggleButtons(
    mode: ControlMode?,
    onModeSelected: (ControlMode) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag(
            "mode_button_group",
        ),
        horizontalArrangement = Arrangement.spacedBy(ButtonGroupDefaults.ConnectedSpaceBetween),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SchedulingToggleButton(
            checked = mode == ControlMode.SCHEDULING,
            onCheckedChange = { onModeSelected(ControlMode.SCHEDULING) },
            shapes = ButtonGroupDefaults.connectedLeadingButtonShapes(),
            icon = R.drawable.ic_scheduling,
            text = stringResource(R.string.schedule),
            contentDescription = "Schedule Icon",
        )
        SchedulingToggleButton(
            checked = mode == ControlMode.GEOFENCING,
            onCheckedChange = { onModeSelected(ControlMode.GEOFENCING) },
            shapes = ButtonGroupDefaults.connectedMiddleButtonShapes(),
            icon = R.drawable.ic_geofencing,
            text = stringResource(R.string.geofence),
            contentDescription = "Geofence Icon",
        )
        SchedulingToggleButton(
            checked = mode == ControlMode.OFF,
            onCheckedChange = { onModeSelected(ControlMode.OFF) },
            shapes = ButtonGroupDefaults.connectedTrailingButtonShapes(),
            icon = R.drawable.ic_scheduling_off,
            text = stringResource(R.string.off),
            contentDescription = "Off Icon",
        )
    }
}

/**
 * The toggle can be triggered three ways: the list item's check callback, the clickable modifier
 * and the Switch. Each sends the inverse of checked. When disabled, the row's two paths are
 * skipped and the Switch is drawn disabled, so nothing fires.
 */
@Composable
fun DeviceParticipationRow(
    enabled: Boolean,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    colors: androidx.compose.material3.ListItemColors,
    shapes: ListItemShapes,
) {
    SegmentedListItem(
        checked = false,
        onCheckedChange = { if (enabled) onCheckedChange(!checked) },
        shapes = shapes,
        modifier =
            Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.row_small_default_height))
                .then(if (enabled) Modifier.clickable { onCheckedChange(!checked) } else Modifier),
        trailingContent = {
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
            )
        },
        colors = colors,
    ) {
        Text(stringResource(R.string.geofence))
    }
}

/**
 * A null earlyStart stands for a value not yet known: the row click and the Switch are both
 * disabled and the switch shows off. Once loaded, tapping anywhere on the row sends the inverse of
 * the current value.
 */
@Composable
fun EarlyStartSection(
    earlyStart: Boolean?,
    onEarlyStartChanged: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Clip comes before background so the surfaceContainer fill has 16.dp rounded corners, and
        // the padding after background keeps the text and switch inside the filled area.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable(enabled = earlyStart != null) { onEarlyStartChanged(!(earlyStart ?: false)) }
                    .height(dimensionResource(R.dimen.row_small_default_height))
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surfaceContainer)
                    .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.early_start),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.W400,
                style = MaterialTheme.typography.titleMedium,
            )
            Switch(
                checked = earlyStart == true,
                onCheckedChange = onEarlyStartChanged,
                enabled = earlyStart != null,
            )
        }

        // The explanation sits below the rounded row, outside its background and click area.
        Text(
            text = stringResource(R.string.early_start_explanation),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Read-only segmented row: its check callback does nothing and there is no clickable modifier, so
 * it only shows a title with a value on the trailing side.
 */
@Composable
internal fun GeofenceInfoRow(
    title: String,
    subtitle: String,
    colors: androidx.compose.material3.ListItemColors,
    shapes: ListItemShapes,
) {
    SegmentedListItem(
        checked = false,
        onCheckedChange = {},
        shapes = shapes,
        modifier =
            Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.row_small_default_height)),
        trailingContent = { Text(subtitle) },
        colors = colors,
    ) {
        Text(title)
    }
}

/**
 * Needs the RowScope receiver for weight(1f), which gives the three mode buttons equal widths. The
 * checked button uses the primary colour pair, and unchecked ones use the surfaceVariant pair.
 */
@Composable
fun RowScope.SchedulingToggleButton(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    shapes: ToggleButtonShapes,
    icon: Int,
    text: String,
    contentDescription: String,
) {
    ToggleButton(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = Modifier.weight(1f),
        shapes = shapes,
        colors =
            ToggleButtonDefaults.colors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                checkedContainerColor = MaterialTheme.colorScheme.primary,
                checkedContentColor = MaterialTheme.colorScheme.onPrimary,
            ),
    ) {
        Icon(painter = painterResource(icon), contentDescription = contentDescription)
        Text(
            text,
        )
    }
}
