/*
 * Supplies the app bar for the sensor group list screen: a localized title, the list route and one
 * add icon whose clicks are pushed into a shared flow. Screens collect iconClickedFlow and compare
 * each ClickEvent's payload against IconClickEvent.add to react.
 */
package com.velnoren.sensi.sensorgroups

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import com.velnoren.sensi.util.compose.navigation.AppBarInfo
import com.velnoren.sensi.util.compose.navigation.ClickEvent
import com.velnoren.shared.LocaleDefinitions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * With extraBufferCapacity of 1, tryEmit succeeds without suspending while one click waits for a
 * slow collector; further clicks while that slot is full are dropped.
 */
class SensorGroupSelectionAppBar(
    private val _iconClickedFlow: MutableSharedFlow<ClickEvent> = MutableSharedFlow(extraBufferCapacity = 1)
) : AppBarInfo {
    override val iconClickedFlow: Flow<ClickEvent>
        get() = _iconClickedFlow

    override val title: String
        get() = LocaleDefinitions.SENSOR_GROUPS.getLocalizedValue()

    override val actions: @Composable (RowScope.() -> Unit)
        get() = {
            IconButton(onClick = { _iconClickedFlow.tryEmit(ClickEvent(IconClickEvent.add)) }) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = "Add"
                )
            }
        }

    override val route: String
        get() = SensorGroupList.route

    object IconClickEvent {
        const val add = "Add Sensor Group"
    }
}
