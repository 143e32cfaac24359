/*
 * Builds the navigation directions for the dashboard's actions. Each method wraps one action id
 * from R in an ActionOnlyNavDirections, which carries no arguments, and returns it for a
 * NavController to navigate with. The class keeps no state, so the calls can be made in any order.
 */
package com.velnoren.sensi.dashboard

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.velnoren.sensi.R

/**
 * The private constructor leaves the companion functions as the only way to use this class, called
 * as DashboardFragmentDirections.actionFeedback().
 */
class DashboardFragmentDirections private constructor() {
    public companion object {
        @CheckResult
        public fun actionDashboardToEnergyPrograms(): NavDirections =
                ActionOnlyNavDirections(R.id.action_dashboard_to_energyPrograms)

        @CheckResult
        public fun actionDashboardToSmartIntegrations(): NavDirections =
                ActionOnlyNavDirections(R.id.action_dashboard_to_smart_integrations)

        /**
         * The action id only names the path. Its destination is set in the navigation graph
         * resource, not here.
         */
        @CheckResult
        public fun actionDashboardFragmentToChatbotWebViewFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_dashboardFragment_to_chatbotWebViewFragment)

        @CheckResult
        public fun actionDashboardFragmentToDeleteAccountActivity(): NavDirections =
                ActionOnlyNavDirections(R.id.action_dashboardFragment_to_deleteAccountActivity)

        @CheckResult
        public fun actionNewFeatureDialog(): NavDirections =
                ActionOnlyNavDirections(R.id.action_new_feature_dialog)

        @CheckResult
        public fun actionDashboardToEnvironmentalControl(): NavDirections =
                ActionOnlyNavDirections(R.id.action_dashboard_to_environmental_control)

        @CheckResult
        public fun actionContractorRegistration(): NavDirections =
                ActionOnlyNavDirections(R.id.action_contractor_registration)

        @CheckResult
        public fun actionContractorModeLanding(): NavDirections =
                ActionOnlyNavDirections(R.id.action_contractor_mode_landing)

        @CheckResult
        public fun actionPersonalInfo(): NavDirections =
                ActionOnlyNavDirections(R.id.action_personal_info)

        @CheckResult
        public fun actionEmailPref(): NavDirections = ActionOnlyNavDirections(R.id.action_email_pref)

        @CheckResult
        public fun actionFeedback(): NavDirections = ActionOnlyNavDirections(R.id.action_feedback)

        @CheckResult
        public fun actionInstallation(): NavDirections =
                ActionOnlyNavDirections(R.id.action_installation)
    }
}
