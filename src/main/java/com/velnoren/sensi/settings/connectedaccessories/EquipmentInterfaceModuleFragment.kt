/*
 * Shows read-only details for an indoor and an outdoor equipment interface module taken from
 * navigation arguments. The layout is inflated in onCreateView, filled once in onViewCreated and
 * released in onDestroyView. A module whose argument is null has its group hidden, and only the
 * outdoor module shows a defrost value.
 */
package com.velnoren.sensi.settings.connectedaccessories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.velnoren.sensi.databinding.FragmentEimSensorDetailsBinding
import com.velnoren.sensi.util.toColorInt
import com.velnoren.sensi.util.extensions.visible

@StabilityInferred(parameters = 0)
class EquipmentInterfaceModuleFragment : Fragment() {

    /**
     * Nullable because it exists only between onCreateView and onDestroyView, and reads outside
     * that window see null.
     */
    private var binding: FragmentEimSensorDetailsBinding? = null
    private val navArgs: EquipmentInterfaceModuleFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates with the fragment's own layoutInflater and no parent, so the returned root is
        // unattached.
        binding = FragmentEimSensorDetailsBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.also { binding ->
            binding.indoorEimGroup.visible(navArgs.indoorEim != null)
            navArgs.indoorEim?.also { eim ->
                binding.indoorSignalStrengthValue.apply {
                    text = eim.signalStrength.localizedValue
                    setTextColor(eim.signalStrength.color.toColorInt())
                }
                binding.indoorEimIdValue.text = eim.eimId
                binding.indoorFirmwareVersionValue.text = eim.firmwareVersion
            }
            binding.outdoorEimGroup.visible(navArgs.outdoorEim != null)
            navArgs.outdoorEim?.also { eim ->
                binding.outdoorSignalStrengthValue.apply {
                    text = eim.signalStrength.localizedValue
                    setTextColor(eim.signalStrength.color.toColorInt())
                }
                binding.outdoorDefrostValue.text = eim.hpDefrost
                binding.outdoorEimIdValue.text = eim.eimId
                binding.outdoorFirmwareVersionValue.text = eim.firmwareVersion
            }
        }
    }
}
