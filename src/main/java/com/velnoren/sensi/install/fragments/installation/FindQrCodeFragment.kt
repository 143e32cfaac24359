/*
 * Shows instructions for finding the thermostat's QR code, with an image and text chosen by
 * FindQrCodeFragmentHelper from the host activity's sensiType. onCreateView inflates the view
 * binding. onViewCreated fills the binding and then sets up the host listener's title, banner,
 * subtitle and progress bars.
 */
package com.velnoren.sensi.install.fragments.installation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velnoren.sensi.R
import com.velnoren.sensi.databinding.InstallPathBasicLayoutBinding
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.install.fragments.installation.helpers.FindQrCodeFragmentHelper

class FindQrCodeFragment : InstallFragment() {

    /**
     * Assigned only when attached to an InstallationActivity; onViewCreated reads it, so any other
     * host fails with an uninitialized lateinit error.
     */
    lateinit var installationActivity: InstallationActivity

    /**
     * Nullable, so onCreateView returns null when the binding is absent; nothing here clears it.
     */
    var binding: InstallPathBasicLayoutBinding? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is InstallationActivity) {
            installationActivity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InstallPathBasicLayoutBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The image and text are filled only when a binding exists.
        binding?.let {
            val currentSensiType = installationActivity.emersonThermostat.sensiType
            val helper = FindQrCodeFragmentHelper(currentSensiType)
            it.mainImage.setImageResource(helper.drawableId)
            it.instructionText.setText(helper.descriptionTextId)
        }
        // The bar setup runs even when the binding is null, but only when a listener is set.
        installFragmentListener?.apply {

            setupTitleBar(
                true,
                getString(R.string.install_thermostat_title),
                true,
                true,
                true,
                true
            )

            setupMessageBanner(false, false, "", "", R.color.gray_one, false, "", "")

            setupSubtitleBar(getString(R.string.find_qr_code), true)

            setupProgressBar(true)
        }
    }
}
