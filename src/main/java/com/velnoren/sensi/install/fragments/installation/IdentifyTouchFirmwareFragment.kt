/*
 * Shows a screen with two tappable firmware texts, old and new, and gives each a
 * FirmwareOptionClickListener built with this fragment and the index 0 or 1. Once the view exists,
 * it sets the connect-thermostat title with its fifth flag false, plus the model subtitle and the
 * progress bar, through installFragmentListener. It sets a next-button listener on the shared
 * container during setup and clears it on teardown. It holds the hosting InstallationActivity only
 * between attach and detach.
 */
package com.velnoren.sensi.install.fragments.installation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.NextAndPreviousButtonContainer
import com.velnoren.sensi.install.NextOrPreviousButtonModifier
import com.velnoren.sensi.install.fragments.InstallFragment
import com.google.android.material.textview.MaterialTextView

import unnamed.FirmwareOptionClickListener

class IdentifyTouchFirmwareFragment : InstallFragment(), NextOrPreviousButtonModifier {

    @JvmField var oldFirmwareText: MaterialTextView? = null

    @JvmField var newFirmwareText: MaterialTextView? = null

    internal var installationActivity: InstallationActivity? = null

    override fun handleNextOrPreviousButtonTeardown(container: NextAndPreviousButtonContainer) {
        // Clearing the lambda on teardown keeps the container from calling back into this fragment
        // after this fragment gives up control of the buttons.
        container.nextButtonListener = null
    }

    override fun handleNextOrPreviousButtonSetup(container: NextAndPreviousButtonContainer) {
        // The lambda only redraws the title with the button flag false, then returns true to the
        // container.
        container.nextButtonListener = {
            showConnectThermostatTitle(false)
            true
        }
    }

    /**
     * Only the fifth setupTitleBar argument varies, so callers decide just that flag. The text is
     * always the connect-thermostat string.
     */
    fun showConnectThermostatTitle(buttonVisibility: Boolean) {
        installFragmentListener?.setupTitleBar(
            true,
            getString(R.string.provision_connect_thermostat),
            true,
            true,
            buttonVisibility,
            true
        )

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The field stays null when the host is any other activity, so every use of it has to
        // handle null.
        if (context is InstallationActivity) installationActivity = context
    }

    override fun onDetach() {
        installationActivity = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_identify_touch_firmware, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view) {
            oldFirmwareText = findViewById(R.id.old_firmware)
            newFirmwareText = findViewById(R.id.new_firmware)
        }
        // The listener gets the integer that tells the two options apart: 0 for the old-firmware
        // text and 1 for the new one.
        oldFirmwareText?.setOnClickListener(FirmwareOptionClickListener(this, 0))
        newFirmwareText?.setOnClickListener(FirmwareOptionClickListener(this, 1))
        showConnectThermostatTitle(false)
        installFragmentListener?.let {
            it.setupSubtitleBar(getString(R.string.identify_sensi_model))
            it.setupProgressBar(true)
        }
    }


}
