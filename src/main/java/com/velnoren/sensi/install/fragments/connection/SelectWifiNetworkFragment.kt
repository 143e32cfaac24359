package com.velnoren.sensi.install.fragments.connection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velnoren.emersonthermostat.EmersonThermostat
import com.velnoren.emersonthermostat.data.NetworkSecurity
import com.velnoren.emersonthermostat.data.WifiCipherAlgorithm
import com.velnoren.emersonthermostat.data.messages.Network
import com.velnoren.sensi.R
import com.velnoren.sensi.databinding.ViewSelectWifiItemBinding
import com.velnoren.sensi.databinding.ViewSelectWifiMainBinding
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.OtherNetworkActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.install.fragments.connection.viewModels.BluetoothDialog
import com.velnoren.sensi.install.fragments.connection.viewModels.BluetoothViewModel
import com.velnoren.sensi.install.fragments.connection.viewModels.HomekitCompatSelectWifiNetworkViewModel
import com.velnoren.sensi.install.fragments.connection.viewModels.LegacySelectWifiNetworkViewModel
import com.velnoren.sensi.install.fragments.connection.viewModels.SelectWifiNetworkViewModelInterface
import com.velnoren.shared.wirepicker.configuration.SensiType
import io.reactivex.disposables.CompositeDisposable
import unnamed.SelectWifiNetworkObserver
import unnamed.WifiScanErrorDialogListener
import unnamed.SelectWifiNetworkClickListener

/**
 * The view model that lists the networks a thermostat of this type sees: over its Bluetooth
 * service, its legacy socket, or its HTTP API.
 */
fun selectWiFiNetworkViewModelTypeFromSensiType(sensiType: SensiType): Class<out ViewModel> = when {
    sensiType.isBluetoothCapable -> BluetoothViewModel::class.java
    sensiType == SensiType.LEGACY -> LegacySelectWifiNetworkViewModel::class.java
    else -> HomekitCompatSelectWifiNetworkViewModel::class.java
}

/**
 * Lists the home networks the thermostat sees (its compiled form: unnamed/WifiScanErrorDialogListener,
 * SelectWifiNetworkClickListener, SelectWifiNetworkObserver, ActionRunner case 12, DispatchingFunction0
 * case 23). A tapped row becomes the thermostat's network; "Other network" opens manual entry.
 */
class SelectWifiNetworkFragment : InstallFragment() {
    lateinit var installationActivity: InstallationActivity
    val emersonThermostatDelegate: Lazy<EmersonThermostat> = lazy { installationActivity.emersonThermostat }

    private val viewModel: SelectWifiNetworkViewModelInterface? by lazy {
        emersonThermostatDelegate.value.sensiType?.let { sensiType ->
            ViewModelProvider(installationActivity)[selectWiFiNetworkViewModelTypeFromSensiType(sensiType)] as? SelectWifiNetworkViewModelInterface
        }
    }

    private var binding: ViewSelectWifiMainBinding? = null
    private val disposables = CompositeDisposable()
    var bluetoothEnableLauncher: ActivityResultLauncher<Intent>? = null

    /** Each row's view and the network it shows. */
    val selectionMapping: MutableMap<View, Network> = mutableMapOf()
    var wifiNetworks: List<Network> = emptyList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InstallationActivity) {
            installationActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bluetoothEnableLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { startScan() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.install_core_fragment, container, false)
        val content = root.findViewById<LinearLayout>(R.id.install_content_container)
        binding = ViewSelectWifiMainBinding.inflate(inflater, content, true)
        return root
    }

    override fun onStart() {
        super.onStart()
        installFragmentListener?.apply {
            setupTitleBar(true, getString(R.string.connect_sensi_thermostat_title), true, true, false, true)
            setupProgressBar(true)
            setupSubtitleBar(getString(R.string.select_wifi_network_title), true)
            setupMessageBanner(false, false, "", "", 0, false, "", "")
        }
        binding?.scanButton?.setOnClickListener(SelectWifiNetworkClickListener(this, 0))
        viewModel?.let { model ->
            disposables.addAll(
                model.stateObservable.subscribe({ SelectWifiNetworkObserver(this, 2)(it) }, { SelectWifiNetworkObserver(this, 3)(it) }),
                model.dialogObservable.subscribe({ SelectWifiNetworkObserver(this, 0)(it) }, { SelectWifiNetworkObserver(this, 1)(it) })
            )
        }
        if (wifiNetworks.isEmpty()) startScan() else networkScanCompleteWithList(wifiNetworks)
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    fun startScan() {
        binding?.pulseAnimationProgressBar?.visibility = View.VISIBLE
        installationActivity.enableNextButton(false)
        viewModel?.startWiFiScan()
    }

    fun hideSelectionMarkers() {
        selectionMapping.keys.forEach { it.findViewById<View>(R.id.wifi_selected).visibility = View.INVISIBLE }
    }

    fun selectWifiNetwork(network: Network) {
        emersonThermostatDelegate.value.selectedNetwork = network
        installationActivity.enableNextButton(true)
    }

    fun networkScanCompleteWithList(networks: List<Network>) {
        wifiNetworks = networks
        val container = binding?.wifiContainer ?: return
        binding?.pulseAnimationProgressBar?.visibility = View.GONE
        container.removeAllViews()
        selectionMapping.clear()
        val selected = emersonThermostatDelegate.value.selectedNetwork
        networks.forEach { network ->
            val row = ViewSelectWifiItemBinding.inflate(layoutInflater, container, true)
            row.wifiName.text = network.ssid
            row.wifiSecurity.visibility = if (network.securityType == NetworkSecurity.OPEN) View.INVISIBLE else View.VISIBLE
            row.wifiSelected.visibility = if (network == selected) View.VISIBLE else View.INVISIBLE
            selectionMapping[row.root] = network
            row.root.setOnClickListener(SelectWifiNetworkClickListener(this, 1))
        }
        val other = ViewSelectWifiItemBinding.inflate(layoutInflater, container, true)
        other.wifiName.setText(R.string.other_network_option)
        other.wifiSecurity.visibility = View.INVISIBLE
        other.wifiSelected.visibility = View.INVISIBLE
        other.root.setOnClickListener(SelectWifiNetworkClickListener(this, 2))
    }

    fun showDialog(dialog: BluetoothDialog) {
        val context = activity ?: return
        MaterialAlertDialogBuilder(context)
            .setTitle(dialog.title)
            .setMessage(dialog.message)
            .setPositiveButton(dialog.positiveButtonString, null)
            .setCancelable(dialog.isCancelable)
            .create()
            .show()
    }

    /** The thermostat could not scan for networks: back to the Wi-Fi step, with help on offer. */
    fun errorOccurredDuringProvisioning() {
        val context = activity ?: return
        MaterialAlertDialogBuilder(context).setCancelable(false)
            .setTitle(R.string.select_wifi_scan_error_title)
            .setMessage(R.string.select_wifi_scan_error_message)
            .setNegativeButton("Get Help", WifiScanErrorDialogListener(this, 0))
            .setPositiveButton(R.string.try_again, WifiScanErrorDialogListener(this, 1))
            .create().show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OtherNetworkActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The network typed in by hand: its name, security protocol and (optional) cipher.
            val name = data.getStringExtra(OtherNetworkActivity.RESULT_TAG_WIFI_NAME) ?: return
            val security = OtherNetworkActivity.SecurityType.create(data.getStringExtra(OtherNetworkActivity.RESULT_TAG_SECURITY_TYPE) ?: return) ?: return
            val cipher = data.getStringExtra(OtherNetworkActivity.RESULT_TAG_CIPHER_TYPE)?.let { WifiCipherAlgorithm.getType(it) } ?: WifiCipherAlgorithm.NONE
            NetworkSecurity.lookup(OtherNetworkActivity.SecurityType.createProtocol(security), cipher)?.let { selectWifiNetwork(Network(it, 0, name)) }
        }
    }
}
