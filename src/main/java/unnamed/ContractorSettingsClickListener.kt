/*
 * Runs one of three click actions, picked by kind. 0 logs an analytics event and opens a partner
 * page in the browser. 1 turns off contractor mode, logs it and goes to the dashboard. Any other
 * value saves the settings and goes on only if the save works. Every action reaches the view
 * model, analytics delegate, browser launcher and navigation controller through the fragment
 * passed in.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.widget.Toast

import androidx.navigation.fragment.findNavController

import com.common.IAnalyticsWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.contractor.ContractorSettingsFragment

/**
 * Click handling for the contractor settings screen, selected by [kind].
 */
class ContractorSettingsClickListener (
    val kind: Int,
    val fragment: ContractorSettingsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (fragment.analyticsWrapperDelegate.value as IAnalyticsWrapper)
                    .addEvent("Contractor_Mode_Become_Partner_Tapped")
                val context = fragment.context
                // Without a context the browser launch is skipped, but the analytics event above
                // has already been logged.
                if (context != null) {
                    val browserLauncher = fragment.browserLauncher
                    val uri = Uri.parse("https://partners.vendor.example/partner_program")
                    browserLauncher.launchURL(context, uri)
                }
                return
            }
            1 -> {
                // Disabling is requested before the event is logged and before navigation, so both
                // happen after the view model has been told.
                fragment.viewModel.disableContractorMode()
                (fragment.analyticsWrapperDelegate.value as IAnalyticsWrapper)
                    .addEvent("Contractor_Mode_Disabled")
                fragment.findNavController().navigate(R.id.action_contractor_settings_to_dashboard)
                return
            }
            else -> {
                // save() reports success as a Boolean. True moves on to the contractor landing
                // screen. False stays on this screen and tries to show an error toast.
                if (fragment.viewModel.save()) {
                    fragment.findNavController().navigate(R.id.action_contractor_settings_to_contractor_landing)
                } else {
                    val activity = fragment.activity
                    // Without an activity a failed save shows nothing, and the user stays on this
                    // screen with no message.
                    if (activity != null) {
                        Toast.makeText(
                            activity,
                            "There was an error saving, please try again",
                            0
                        ).show()
                    }
                }
                return
            }
        }
    }
}
