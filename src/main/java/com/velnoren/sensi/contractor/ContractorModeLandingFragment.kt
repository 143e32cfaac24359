/*
 * Serves as the landing screen of contractor mode, with cards for registering a thermostat,
 * contractor support and a compatibility checker, plus a settings menu item. Dependencies come
 * lazily from the nearest Kodein container. The camera-permission launcher is registered in
 * onAttach, before the view exists, as the Activity Result API requires registration before the
 * fragment starts. The register card and the permission result both end in navigateToRegister,
 * which records an analytics event and then navigates only while the landing screen is still the
 * current destination.
 */
package com.velnoren.sensi.contractor

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.util.InAppBrowserLauncher
import com.velnoren.sensi.util.permissions.IPermissionHelperWrapper
import com.velnoren.sensi.util.wrappers.ContextCompatWrapper
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class ContractorModeLandingFragment : Fragment(), DIAware {
    /**
     * The instance() delegates below resolve from this container on first access, not at
     * construction.
     */
    override val di by closestDI()

    private val permissionHelperWrapper: IPermissionHelperWrapper by instance()

    /**
     * Set in onAttach, and the register click handler relies on that with a non-null assertion.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    private val contextCompatWrapper: ContextCompatWrapper by instance()

    private val analyticsWrapper: IAnalyticsWrapper by instance()

    private val inAppBrowserLauncher = InAppBrowserLauncher()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contractor_mode_landing, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only a grant leads anywhere; a denial leaves the user on the landing screen with no
        // further action.
        permissionLauncher = permissionHelperWrapper.registerForPermissionsResult(this) { granted ->
           if (granted) {
               navigateToRegister()
           }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CardView>(R.id.register_thermostat)?.setOnClickListener {
            // With camera permission held, navigation is immediate. Otherwise the permission is
            // requested, and navigation comes from the launcher result.
            if (contextCompatWrapper.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionHelperWrapper.launchPermissionResult(permissionLauncher!!, arrayOf(Manifest.permission.CAMERA))
            } else {
                navigateToRegister()
            }
        }

        view.findViewById<CardView>(R.id.contractor_support)?.setOnClickListener {
            analyticsWrapper.addEvent("Contractor_Mode_Support_Tapped")
            // Both link cards log their own event first and then open a URL taken from Environment
            // in the in-app browser.
            inAppBrowserLauncher.launchURL(requireActivity(), Uri.parse(Environment.customerSupportUrl))
        }

        view.findViewById<CardView>(R.id.compatibility_checker)?.setOnClickListener {
            analyticsWrapper.addEvent("Contractor_Mode_Compatibility_Tapped")
            inAppBrowserLauncher.launchURL(requireActivity(), Uri.parse(Environment.compatibilityCheckerUrl))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call the menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.contractor_mode_menu, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false for other items lets the activity or other fragments handle them.
        return if (item.itemId == R.id.settings_menu_item) {
            findNavController().navigate(R.id.action_contractor_settings)
            analyticsWrapper.addEvent("Contractor_Mode_Settings_Tapped")
            true
        } else {
            false
        }
    }

    private fun navigateToRegister() {
        analyticsWrapper.addEvent("Contractor_Mode_Register_Tapped")

        val navController = findNavController()

        val currentDestination = navController.currentDestination

        // The current destination is checked so that a second tap, or a permission result that
        // arrives after leaving this screen, does not fire the barcode action from another
        // destination.
        if (currentDestination != null && R.id.contractor_mode_landing == currentDestination.id) {
            navController.navigate(R.id.action_contractor_mode_barcode)
        }
    }
}
