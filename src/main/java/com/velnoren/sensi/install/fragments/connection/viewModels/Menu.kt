/*
 * Defines the Touch Two step that pairs the thermostat menu image with the menu instruction for
 * connecting to Wi-Fi.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import androidx.compose.runtime.internal.StabilityInferred
import com.velnoren.sensi.R

@StabilityInferred(parameters = 1)
object Menu : TouchTwoStep(
    mainImageId = R.drawable.touch_two_thermostat_menu,
    instructionsTextId = R.string.connect_to_wifi_touch_two_menu_step
)
