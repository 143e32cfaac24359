package com.velnoren.sensi.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.velnoren.sensi.R
import com.google.android.material.materialswitch.MaterialSwitch

/**
 * The developer menu that a long press on the toolbar logo opens: one switch that turns contractor
 * mode on or off for the current user.
 */
class DevMenuFragment : Fragment(R.layout.fragment_dev_menu) {
    private val viewModel: NavPulseActivityViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialSwitch>(R.id.contractor_mode_switch).apply {
            isChecked = viewModel.isContractor
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) viewModel.enableContractorMode() else viewModel.disableContractorMode()
            }
        }
    }
}
