package com.velnoren.sensi.settings.aboutthermostat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.velnoren.sensi.R
import com.velnoren.sensi.util.InAppBrowserLauncher
import com.velnoren.sensi.util.extensions.disposeOnDestroyViewWhenNull
import com.velnoren.sensi.util.extensions.getViewModel
import com.velnoren.sensi.util.extensions.requiresIcdId
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.reactivex.rxkotlin.plusAssign

/**
 * Shows read-only thermostat details, with runtime text refreshed separately from the other
 * fields.
 */
class AboutThermostatFragment : Fragment() {
    lateinit var actionButton: MaterialButton
    lateinit var modelNumberText: MaterialTextView
    lateinit var serialNumberText: MaterialTextView
    lateinit var firmwareText: MaterialTextView
    lateinit var macAddressText: MaterialTextView
    lateinit var ipAddressText: MaterialTextView
    lateinit var zipCodeText: MaterialTextView
    lateinit var installDateText: MaterialTextView
    lateinit var runtimeText: MaterialTextView
    lateinit var batteryText: MaterialTextView
    lateinit var wifiText: MaterialTextView
    lateinit var nameText: MaterialTextView
    lateinit var viewModel: AboutThermostatViewModel
    lateinit var contentGroup: Group
    val urlLauncher = InAppBrowserLauncher()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_about_thermostat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every lateinit field is assigned only inside this block, so nothing reads them unless it
        // runs.
        requiresIcdId { icdId ->
            viewModel = getViewModel { AboutThermostatViewModel(icdId) }
            nameText = view.findViewById(R.id.aboutThermostatName)
            modelNumberText = view.findViewById(R.id.aboutModelNumber)
            serialNumberText = view.findViewById(R.id.aboutSerialNumber)
            firmwareText = view.findViewById(R.id.aboutFirmwareVersion)
            macAddressText = view.findViewById(R.id.aboutMacAddress)
            ipAddressText = view.findViewById(R.id.aboutIpAddress)
            zipCodeText = view.findViewById(R.id.aboutZipCode)
            installDateText = view.findViewById(R.id.aboutDateInstalled)
            runtimeText = view.findViewById(R.id.aboutRuntime)
            batteryText = view.findViewById(R.id.aboutBatteryVoltage)
            wifiText = view.findViewById(R.id.aboutWifiSignalStrength)
            actionButton = view.findViewById(R.id.learnMoreButton)
            contentGroup = view.findViewById(R.id.aboutContentGroup)
            // Kept hidden until view data arrives; update receives this fragment and can change
            // the group.
            contentGroup.visibility = View.INVISIBLE
            // Subscriptions go into disposeOnDestroyViewWhenNull rather than being left unmanaged;
            // errors are only printed and end that stream.
            disposeOnDestroyViewWhenNull += viewModel.viewDataObservable.subscribe(
                { it.update(this) },
                { it.printStackTrace() }
            )
            // A separate stream so the runtime can tick without rebuilding all view data.
            disposeOnDestroyViewWhenNull += viewModel.currentRuntimeObservable.subscribe(
                {
                    runtimeText.text = it
                },
                { it.printStackTrace() }
            )
        }
    }

}
