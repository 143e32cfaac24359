/*
 * Builds the navigation directions for the go-to-details action, with no arguments; the list
 * fragment supplies its own argument bundle when it navigates.
 */
package com.velnoren.sensi.smartintegrations

import androidx.annotation.CheckResult
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.velnoren.sensi.R

@StabilityInferred(parameters = 1)
class SmartIntegrationsFragmentDirections {
    companion object {
        /**
         * The returned directions must be handed to a navigate call.
         */
        @CheckResult
        fun actionGotoSmartIntegrationDetails(): NavDirections =
            ActionOnlyNavDirections(R.id.action_goto_smart_integration_details)
    }
}
