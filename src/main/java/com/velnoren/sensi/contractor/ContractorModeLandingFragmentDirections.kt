/*
 * Provides NavDirections for the two actions that leave the landing screen. Each one carries only
 * its action id and no arguments.
 */
package com.velnoren.sensi.contractor

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velnoren.sensi.R

class ContractorModeLandingFragmentDirections private constructor() {
    companion object {
        @CheckResult
        fun actionContractorModeBarcode(): NavDirections =
            ActionOnlyNavDirections(R.id.action_contractor_mode_barcode)

        @CheckResult
        fun actionContractorSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_contractor_settings)
    }
}
