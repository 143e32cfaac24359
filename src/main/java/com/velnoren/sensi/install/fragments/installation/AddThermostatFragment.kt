/*
 * Shows the first install screen, where the user chooses how to add a thermostat, with an image
 * picked by AddThermostatHelper from the activity's sensi type. onAttach stores the host
 * InstallationActivity, which onCreateView needs to read that type, so the attach must come first.
 * The title bar and the other bars are set up through the install fragment listener. Each option
 * logs an analytics event and passes an InstallationType on to the listener, except that a new
 * install first opens a dialog and hands the choice to InstallTypeClickListener.
 */
package com.velnoren.sensi.install.fragments.installation

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velnoren.emersonthermostat.steps.InstallationType
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.install.fragments.installation.helpers.AddThermostatHelper
import com.velnoren.sensi.util.setNavigationBarPadding
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import unnamed.InstallTypeClickListener

class AddThermostatFragment : InstallFragment(), DIAware {
    override val di: DI by closestDI()
    /**
     * Resolved lazily from the closest DI container on first access, so the container must already
     * hold an IAnalyticsWrapper binding when a button is tapped.
     */
    val analyticsWrapper: IAnalyticsWrapper by instance()
    lateinit var installationActivity: InstallationActivity
    private lateinit var installOption: Button
    private lateinit var wifiOption: Button
    private lateinit var previousOption: Button
    lateinit var sensiImageView: ImageView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The field is set only for an InstallationActivity host; with any other host the lateinit
        // is never set and the read in onCreateView throws.
        if (context is InstallationActivity) {
            this.installationActivity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.fragment_choose_install_path, null)
        installOption = inflate.findViewById(R.id.install_option)
        wifiOption = inflate.findViewById(R.id.wifi_option)
        previousOption = inflate.findViewById(R.id.previous_option)
        sensiImageView = inflate.findViewById(R.id.sensi_image_view)

        val context: Context = requireActivity()
        val addThermostatHelper =
            AddThermostatHelper(installationActivity.emersonThermostat.sensiType)
        // The helper maps the thermostat's sensi type to a drawable resource, so different models
        // show different pictures here.
        sensiImageView.setImageResource(addThermostatHelper.sensiImageId)

        // When no listener is set, the title, progress, banner and subtitle bars keep their
        // current state.
        val listener = installFragmentListener
        listener?.let {
            it.setupTitleBar(
                true,
                context.getString(R.string.install_thermostat_sidebar_label),
                true,
                false,
                false,
                true
            )
            // The bar is hidden here, but onViewCreated runs after onCreateView and shows it
            // again, so it ends up visible.
            it.setupProgressBar(false)
            it.setupMessageBanner(false, false, "", "", 0, false, "", "")
            it.setupSubtitleBar("", false)
        }

        // A new install asks whether the thermostat is mounted: not mounted starts a full install,
        // mounted goes to wires-and-connect.
        installOption.setOnClickListener {
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.new_installation_title)
                .setPositiveButton(R.string.not_mounted, InstallTypeClickListener(this, 0))
                .setNegativeButton(R.string.is_currently_mounted, InstallTypeClickListener(this, 1))
                .show()
        }

        // An installed thermostat only needs connecting.
        wifiOption.setOnClickListener { startInstall("Provision_Start_Connect_to_Wifi", InstallationType.CONNECT) }
        // Uses the same analytics event and CONNECT type as the Wi-Fi option, so both buttons lead
        // down the same path.
        previousOption.setOnClickListener { startInstall("Provision_Start_Connect_to_Wifi", InstallationType.CONNECT) }

        return inflate
    }

    /**
     * The event is logged before the listener call, so it is recorded even when no listener is
     * attached and nothing navigates.
     */
    private fun startInstall(event: String, installationType: InstallationType) {
        analyticsWrapper.addEvent(event)
        installFragmentListener?.setupInstallPathModel(installationType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the root view so the navigation bar does not cover its content.
        view.setNavigationBarPadding()
        installFragmentListener?.setupProgressBar(true)
    }
}
