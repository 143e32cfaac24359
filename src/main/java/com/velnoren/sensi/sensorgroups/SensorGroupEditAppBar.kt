/*
 * Supplies the app bar for the sensor-group edit screen. Its route comes from the edit destination
 * and its title from the localized locale definitions. A Save button and the navigation icon both
 * report clicks as ClickEvent values on one shared flow, which is exposed read-only through
 * iconClickedFlow.
 */
package com.velnoren.sensi.sensorgroups

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.velnoren.sensi.util.compose.navigation.AppBarInfo
import com.velnoren.sensi.util.compose.navigation.ClickEvent
import com.velnoren.shared.LocaleDefinitions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class SensorGroupEditAppBar(
    private val _iconClickedFlow: MutableSharedFlow<ClickEvent> = MutableSharedFlow(
        extraBufferCapacity = 1
    )
) : AppBarInfo {
    object IconClickEvent {
        const val save = "Save Sensor Group"
    }

    override val route: String
        get() = SensorGroupEdit.route
    override val title: String
        get() = LocaleDefinitions.SENSOR_GROUP_EDIT.getLocalizedValue()
    override val actions: @Composable() (RowScope.() -> Unit)
        get() = {
            TextButton(
                modifier = Modifier.testTag("save_sensor_group"),
                onClick = {
                    _iconClickedFlow.tryEmit(
                        ClickEvent(IconClickEvent.save)
                    )
                }
            ) {
                Text("Save")
            }
        }
    override val iconClickedFlow: Flow<ClickEvent>
        get() = _iconClickedFlow

    override val onNavigationIconClick: () -> Unit
        get() = {
            _iconClickedFlow.tryEmit((ClickEvent("Back Button")))
        }
}
