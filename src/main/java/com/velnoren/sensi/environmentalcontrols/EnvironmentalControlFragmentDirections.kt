/*
 * Builds NavDirections for each navigation action leaving the environmental-controls screen.
 * Actions without arguments wrap only an action resource id in ActionOnlyNavDirections. Actions
 * with arguments carry them either through imported direction classes or, for the sensors list,
 * through an inline object whose bundle comes from SensorsListFragmentArgs.
 */
package com.velnoren.sensi.environmentalcontrols

import androidx.annotation.CheckResult
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velnoren.sensi.R
import com.velnoren.shared.util.TemperatureScale
import com.velnoren.sensi.sensors.SensorsListFragmentArgs
import unnamed.ActionEnvironmentalControlFragmentToSensorDetailsFragment
import unnamed.EnvironmentalControlsToSchedulingDirections

@StabilityInferred(parameters = 1)
class EnvironmentalControlFragmentDirections {
  companion object {
    @CheckResult
    fun actionEnvironmentalControlFragmentToChatbotWebViewFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_environmentalControlFragment_to_chatbotWebViewFragment)

    @CheckResult
    fun actionEnvironmentalControlFragmentToSensorDetailsFragment(
      icdId: String,
      sensorId: String,
      title: String,
      scale: TemperatureScale
    ): NavDirections = ActionEnvironmentalControlFragmentToSensorDetailsFragment(icdId, sensorId, title, scale)

    @CheckResult
    fun actionEnvironmentalControlFragmentToSensorsListFragment(icdId: String,
        scale: TemperatureScale): NavDirections =
        object : NavDirections {
            override val actionId = R.id.action_environmentalControlFragment_to_sensorsListFragment
            // The arguments bundle is built once, when the object is created, so later changes to
            // the caller's values do not reach it.
            override val arguments = SensorsListFragmentArgs(icdId, scale).toBundle()
        }

    @CheckResult
    fun actionEnvironmentalControlsToAvailableScheduleTypes(): NavDirections =
        ActionOnlyNavDirections(R.id.action_environmental_controls_to_available_schedule_types)

    /**
     * initialRoute defaults to null, so callers may omit it; scale here is a String rather than a
     * TemperatureScale.
     */
    @CheckResult
    fun actionEnvironmentalControlsToScheduling(
      icdId: String,
      scale: String,
      initialRoute: String? = null
    ): NavDirections = EnvironmentalControlsToSchedulingDirections(icdId,
        scale, initialRoute)

    @CheckResult
    fun actionEnvironmentalControlsToSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_environmental_controls_to_settings)

    @CheckResult
    fun actionEnvironmentalControlsToUsageReports(): NavDirections =
        ActionOnlyNavDirections(R.id.action_environmental_controls_to_usage_reports)
  }
}
