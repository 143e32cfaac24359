/*
 * Builds the navigation action from the sensors list to a sensor's details screen, pairing the
 * action id with a Bundle of four arguments from SensorDetailsFragmentArgs.toBundle.
 */
package com.velnoren.sensi.sensors

import androidx.annotation.CheckResult
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.velnoren.shared.util.TemperatureScale
import com.velnoren.sensi.R

@StabilityInferred(parameters = 1)
class SensorsListFragmentDirections {
    companion object {
        /**
         * The returned directions do nothing until passed to a NavController.
         */
        @CheckResult
        fun actionSensorsListFragmentToSensorDetailsFragment(
            icdId: String,
            sensorId: String,
            title: String,
            scale: TemperatureScale): NavDirections =
                object : NavDirections {
                    override val actionId = R.id.action_sensors_list_fragment_to_sensor_details_fragment
                    // The Bundle is built once, when the object is created.
                    override val arguments = SensorDetailsFragmentArgs(icdId, sensorId, title, scale).toBundle()
                }
    }
}
