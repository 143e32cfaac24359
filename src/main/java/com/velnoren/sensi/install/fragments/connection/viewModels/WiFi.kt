/*
 * Single step showing the Wi-Fi thermostat image with its instruction text.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import com.velnoren.sensi.R

object WiFi : TouchTwoStep(
    R.drawable.touch_two_thermostat_wifi,
    R.string.connect_to_wifi_touch_two_wifi_step
)
