/*
 * Builds the NavDirections for each navigation out of the settings screen. Seven factories wrap a
 * fixed action id with no arguments, and one builds the EIM details action carrying indoor and
 * outdoor sensor details. The fragment reads actionId from each result and, for the EIM case, also
 * its arguments.
 */
package com.velnoren.sensi.settings

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velnoren.sensi.R
import com.velnoren.sensi.settings.connectedaccessories.EimDetailsParcelize
import unnamed.ActionSettingsToEimDetails

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class SettingsPreferenceFragmentDirections private constructor() {
    companion object {
        /**
         * CheckResult flags calls whose returned directions are ignored, since building them alone
         * navigates nowhere.
         */
        @CheckResult
        fun actionSettingsToSystemSettings(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settings_to_systemSettings)
        }

        @CheckResult
        fun actionSettingsToThermostatDisplayOptions(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settings_to_thermostatDisplayOptions)
        }

        @CheckResult
        fun actionSettingsToNameLocationAndTime(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settings_to_nameLocationAndTime)
        }

        @CheckResult
        fun actionSettingsToEnergyPrograms(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settings_to_energyPrograms)
        }

        @CheckResult
        fun actionSettingsToContractorInfo(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settings_to_contractorInfo)
        }

        @CheckResult
        fun actionSettingsToAboutThermostat(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settings_to_aboutThermostat)
        }

        @CheckResult
        fun actionSettingsToServiceReminders(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settings_to_serviceReminders)
        }

        @CheckResult
        fun actionSettingsToEimDetails(
            indoorEim: EimDetailsParcelize?,
            outdoorEim: EimDetailsParcelize?
        ): NavDirections {
            // Both nullable values are handed to ActionSettingsToEimDetails, whose arguments
            // bundle the fragment passes to navigate.
            return ActionSettingsToEimDetails(indoorEim, outdoorEim)
        }
    }
}
