/*
 * Shows the room sensor connection step of the install flow and supplies a file URI helper. The
 * fragment sets up the host's title bars, renders its HTML instructions, opens a help link in the
 * in-app browser and finishes the activity when done. The helper returns content URIs through a
 * fixed FileProvider authority.
 */
package com.velnoren.sensi.install.fragments.installation

import android.net.Uri

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.velnoren.sensi.R
import com.velnoren.sensi.databinding.FragmentConnectRoomSensorBinding
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.util.InAppBrowserLauncher

class ConnectRoomSensorFragment : InstallFragment() {

    private var binding: FragmentConnectRoomSensorBinding? = null

    val urlLauncher = InAppBrowserLauncher()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated with the fragment's own layoutInflater, and the passed inflater
        // goes unused.
        binding = FragmentConnectRoomSensorBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no listener is attached, the title and subtitle bars are left as they are.
        installFragmentListener?.let { listener ->
            listener.setupTitleBar(true, getString(R.string.room_sensor), false, false, false, false)
            listener.setupSubtitleBar(getString(R.string.connect_your_sensor_title), true)
        }

        binding?.apply {
            // Legacy HTML mode renders the markup, and trim removes the whitespace around the
            // result.
            connectSensorInstructions.text =
                Html.fromHtml(
                        getString(R.string.connect_your_sensor_instructions),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    .trim()

            // The link opens in the in-app browser.
            learnMoreLink.setOnClickListener {
                urlLauncher.launchURL(requireContext(), Uri.parse(getString(R.string.learn_more_url_rc_network_mod)))
            }
            // Finishing this step ends the wizard.
            sensorCompleteButton.setOnClickListener { activity?.finish() }
        }
    }
}
