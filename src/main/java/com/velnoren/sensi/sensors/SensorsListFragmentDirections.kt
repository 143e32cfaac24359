package com.velnoren.sensi.sensors

import androidx.annotation.CheckResult
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.velnoren.shared.util.TemperatureScale
import unnamed.ActionSensorsListFragmentToSensorDetailsFragment

@StabilityInferred(parameters = 1)
class SensorsListFragmentDirections {
    companion object {
        @CheckResult
        fun actionSensorsListFragmentToSensorDetailsFragment(
            icdId: String,
            sensorId: String,
            title: String,
            scale: TemperatureScale): NavDirections =
                ActionSensorsListFragmentToSensorDetailsFragment(
                    icdId, sensorId, title, scale
                                                                )
    }
}
