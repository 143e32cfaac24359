/*
 * Singleton Touch Two step pairing the connect image with its instruction text.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import com.velnoren.sensi.R

object Connect : TouchTwoStep(R.drawable.touch_two_thermostat_connect, R.string.connect_to_wifi_touch_two_connect_step)
