/*
 * When a slider touch ends, turns the thermostat's circulating fan on with the slider value
 * truncated to an integer; touch start is ignored.
 */
package com.velnoren.sensi.environmentalcontrols.fanmode

import com.velnoren.sensi.thermostat.Thermostat
import com.google.android.material.slider.Slider

internal class CirculatingFanTouchListener(private val thermostat: Thermostat) : Slider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: Slider) = Unit

    override fun onStopTrackingTouch(slider: Slider) {
        thermostat.fanModeModel.setCirculatingFan(true, slider.value.toInt())
    }
}
