/*
 * Shows the install step where the user labels wires, listing each wire chosen in the injected
 * WirePickerModel. onViewCreated first sets the title, progress bar, a help-link banner and the
 * subtitle through installFragmentListener. It then attaches a LabelWiresListAdapter, using a
 * mapper picked by the thermostat's sensiType, but only when the host is an InstallationActivity.
 * The view binding lives from onCreateView until onDestroyView.
 */
package com.velnoren.sensi.install.fragments.installation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.velnoren.sensi.R
import com.velnoren.sensi.databinding.FragmentLabelWiresBinding
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.shared.wirepicker.WirePickerModel

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

import timber.log.Timber

class LabelWiresFragment : InstallFragment(), DIAware {
    override val di: DI by closestDI()

    /**
     * Resolved lazily from the closest DI container on first access, which here happens in
     * onViewCreated.
     */
    private val wirePickerModel: WirePickerModel by instance()

    private var binding: FragmentLabelWiresBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        Timber.d("LabelWiresRedoFragment.onCreateView")
        // This uses the fragment's own layoutInflater with no parent, not the inflater passed in,
        // so the root is not measured against the container's layout params at inflation time.
        binding = FragmentLabelWiresBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view hierarchy be freed while the fragment
        // instance lives on, for example on the back stack.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("LabelWiresRedoFragment.onViewCreated")

        installFragmentListener?.apply {
            setupTitleBar(
                true,
                getString(R.string.install_thermostat_title),
                true,
                true,
                true,
                true
            )
            setupProgressBar(true)
            setupMessageBanner(
                false,
                false,
                "",
                "",
                0,
                true,
                getString(R.string.what_if_labels_dont_match_url_text),
                getString(R.string.what_if_labels_dont_match_url)
            )
            setupSubtitleBar(getString(R.string.install_label_wires), true)
        }

        (activity as? InstallationActivity)?.let { installationActivity ->
            binding?.recyclerView?.let { recyclerView ->
                recyclerView.adapter = LabelWiresListAdapter(
                    wirePickerModel.selectedWireCollection,
                    WirePickerModel.getWireMapper(installationActivity.emersonThermostat.sensiType)
                )
                // Without a layout manager, the RecyclerView would lay out and show no rows.
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
            }
        }
    }
}
