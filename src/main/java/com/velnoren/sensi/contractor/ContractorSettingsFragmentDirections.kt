/*
 * Navigation actions for leaving the contractor settings screen, each wrapping an action id with
 * no arguments.
 */
package com.velnoren.sensi.contractor

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velnoren.sensi.R

public class ContractorSettingsFragmentDirections private constructor() {
  public companion object {
    @CheckResult
    public fun actionContractorSettingsToContractorLanding(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contractor_settings_to_contractor_landing)

    @CheckResult
    public fun actionContractorSettingsToDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contractor_settings_to_dashboard)
  }
}
