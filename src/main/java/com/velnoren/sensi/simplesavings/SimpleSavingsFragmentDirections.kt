/*
 * Builds argument-free NavDirections for the energy programs action, for callers that navigate
 * without a bundle.
 */
package com.velnoren.sensi.simplesavings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.velnoren.sensi.R

class SimpleSavingsFragmentDirections {
    companion object {
        fun actionSimpleSavingsToEnergyPrograms(): NavDirections =
            ActionOnlyNavDirections(R.id.action_simple_savings_to_energyPrograms)
    }
}
