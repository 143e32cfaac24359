/*
 * Builds argument-free NavDirections for the actions leaving the system settings screen, each
 * wrapping one R.id action in ActionOnlyNavDirections; the private constructor leaves the
 * companion functions as the only entry point.
 */
package com.velnoren.sensi.settings.systemsettings

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velnoren.sensi.R

class SystemSettingsPreferenceFragmentDirections private constructor() {
  companion object {
    @CheckResult
    fun actionSystemSettingsToCoolSetpoint(): NavDirections =
        ActionOnlyNavDirections(R.id.action_system_settings_to_cool_setpoint)

    /**
     * Action ids use two spellings, system_settings and systemSettings, and each must match the
     * navigation graph exactly.
     */
    @CheckResult
    fun actionSystemSettingsToDehumidification(): NavDirections =
        ActionOnlyNavDirections(R.id.action_systemSettings_to_dehumidification)

    @CheckResult
    fun actionSystemSettingsToHeatSetpoint(): NavDirections =
        ActionOnlyNavDirections(R.id.action_system_settings_to_heat_setpoint)

    @CheckResult
    fun actionSystemSettingsToHumidification(): NavDirections =
        ActionOnlyNavDirections(R.id.action_systemSettings_to_humidification)

    @CheckResult
    fun actionSystemSettingsToHumidityOffset(): NavDirections =
        ActionOnlyNavDirections(R.id.action_systemSettings_to_humidityOffset)

    @CheckResult
    fun actionSystemSettingsToTempOffset(): NavDirections =
        ActionOnlyNavDirections(R.id.action_systemSettings_to_tempOffset)
  }
}
