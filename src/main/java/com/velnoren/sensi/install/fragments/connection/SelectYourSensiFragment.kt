/*
 * Lets the installer pick a Sensi thermostat's Wi-Fi network during setup. onViewCreated builds
 * the layout and caches its views. onStart subscribes to scan results, scan alerts and adapter
 * selections, then starts a scan, and onStop drops those subscriptions. A selection stores the
 * network on the activity's emersonThermostat, and pressing next turns that stored network into a
 * prepared thermostat connection. installationActivity must be set in onAttach before a selection
 * arrives or next is pressed.
 */
package com.velnoren.sensi.install.fragments.connection

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.emersonthermostat.connection.ThermostatFinder
import com.velnoren.emersonthermostat.connection.WifiScanLockoutAlert
import com.velnoren.emersonthermostat.utils.ScanResultWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.NextAndPreviousButtonContainer
import com.velnoren.sensi.install.NextOrPreviousButtonModifier
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.util.observables.onMainThread
import com.velnoren.shared.wirepicker.configuration.SensiType
import com.wang.avi.AVLoadingIndicatorView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import java.util.Locale

class SelectYourSensiFragment : InstallFragment(), NextOrPreviousButtonModifier, DIAware {
    override val di by closestDI()

    private val thermostatFinder: ThermostatFinder by instance()
    private val sensiWifiAdapter: SensiWifiAdapter by instance()

    /**
     * Holds the three subscriptions made in each onStart; clear() in onStop disposes them but
     * leaves the container reusable, so the next onStart can add to it again.
     */
    private val disposables = CompositeDisposable()

    private var wifiRecyclerView: RecyclerView? = null
    private var noNetworksNotification: TextView? = null
    private var scanProgressIndicator: View? = null
    private var scanButton: TextView? = null
    private var networkListTitle: TextView? = null
    private var contentLayout: LinearLayout? = null

    /**
     * Assigned only when the attaching context is an InstallationActivity; otherwise any read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var installationActivity: InstallationActivity

    override fun handleNextOrPreviousButtonSetup(container: NextAndPreviousButtonContainer) {
        // Returns true whether or not a network was chosen; with sensiNetwork null the let block
        // is skipped and no connection is created.
        container.nextButtonListener = {
            installationActivity.emersonThermostat.sensiNetwork?.let { sensiNetwork ->
                applySensiTypeFromNetwork(sensiNetwork)
                val emersonThermostat = installationActivity.emersonThermostat
                emersonThermostat.thermostatConnection = thermostatFinder.create(sensiNetwork)
                emersonThermostat.thermostatConnection?.prepare()
                // Read straight after prepare(), so a connection that did not end up prepared
                // marks the network as created outside the app; the !! assumes create() returned a
                // connection.
                emersonThermostat.networkCreatedOutsideSensiApp = !emersonThermostat.thermostatConnection!!.isPrepared
            }
            true
        }
    }

    override fun handleNextOrPreviousButtonTeardown(container: NextAndPreviousButtonContainer) {
        container.nextButtonListener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InstallationActivity) {
            installationActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered once per fragment instance, so the observer follows this fragment's lifecycle
        // events from here on.
        lifecycle.addObserver(EnableLocationServicesLifecycleObserver(requireContext(), di))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.install_core_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()
        installFragmentListener?.let {
            it.setupTitleBar(true, getString(R.string.connect_sensi_thermostat_title), true, true, false, true)
            it.setupSubtitleBar(getString(R.string.select_sensi_network), true)
        }

        // Cleared on every start so a message from an earlier visit is not shown before fresh
        // results arrive.
        noNetworksNotification?.visibility = View.GONE

        // The match is a case-insensitive substring test: an SSID of "SENSI-1234" lowercases to
        // "sensi-1234" and shows the list, while a null SSID never matches. The adapter still
        // receives every result, matching or not.
        disposables += thermostatFinder.wifiResultObservable.onMainThread().subscribe { scanResults ->
            if (scanResults.any { (it.ssid?.toLowerCase(Locale.US)?.contains("sensi")) == true }) {
                wifiRecyclerView?.visibility = View.VISIBLE
                networkListTitle?.visibility = View.VISIBLE
                noNetworksNotification?.visibility = View.GONE
            } else {
                // INVISIBLE keeps the list's space in the layout while the "no networks" notice is
                // shown.
                wifiRecyclerView?.visibility = View.INVISIBLE
                networkListTitle?.visibility = View.GONE
                noNetworksNotification?.visibility = View.VISIBLE
            }

            // Each result batch ends the scan state that onScanButtonClicked or the initial scan
            // set up, re-enabling the button.
            scanProgressIndicator?.visibility = View.INVISIBLE
            scanButton?.text = getString(R.string.select_wifi_scan_again)
            scanButton?.isEnabled = true

            sensiWifiAdapter.setScanResults(scanResults)
        }

        // Only a WifiScanLockoutAlert raises a dialog; any other alert type is ignored, and the OK
        // button just dismisses it.
        disposables += thermostatFinder.wifiAlertObservable.onMainThread().subscribe { alert ->
            if (alert is WifiScanLockoutAlert) {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.select_wifi_scan_error_title)
                    .setMessage(R.string.select_wifi_scan_error_message)
                    .setPositiveButton(R.string.ok_label) { _, _ ->
                    }
                    .create().show()
            }
        }

        thermostatFinder.scan()
        scanProgressIndicator?.visibility = View.VISIBLE

        // Each tap overwrites the stored network, so the last selection is the one used when next
        // is pressed.
        disposables += sensiWifiAdapter.selectedObservable.onMainThread().subscribe { scanResult ->
            installationActivity.emersonThermostat.sensiNetwork = scanResult
            installFragmentListener?.setupTitleBar(true, getString(R.string.connect_sensi_thermostat_title), true, true, true, true)
        }

        wifiRecyclerView?.apply {
            adapter = sensiWifiAdapter
            // A span count of 1 makes the grid a single-column list.
            layoutManager = GridLayoutManager(activity, 1)
        }

        scanButton?.setOnClickListener { onScanButtonClicked(it) }
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Inflated without a parent and nested into contentLayout, then into the container, so the
        // fragment view's findViewById calls below can reach views from this layout.
        val networkSelectionView = View.inflate(activity, R.layout.view_select_sensi_wifi, null)
        contentLayout = View.inflate(activity, R.layout.view_main_holder_padded, null) as LinearLayout
        contentLayout?.addView(networkSelectionView)

        val installContentContainer = view.findViewById<LinearLayout>(R.id.install_content_container)
        installContentContainer.addView(contentLayout)
        installContentContainer.gravity = Gravity.TOP
        installContentContainer.setBackgroundColor(Color.TRANSPARENT)

        scanButton = view.findViewById(R.id.sensi_wifi_scan_button)
        networkListTitle = view.findViewById(R.id.network_list_title)
        noNetworksNotification = view.findViewById(R.id.no_networks_notification)
        wifiRecyclerView = view.findViewById(R.id.wifi_recycler_view)
        // Looked up on the inner layout directly and shown at once, since a scan starts in
        // onStart.
        scanProgressIndicator = networkSelectionView?.findViewById<AVLoadingIndicatorView>(R.id.pulse_animation_progress_bar)
        scanProgressIndicator?.visibility = View.VISIBLE

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Disables the button until the next result batch re-enables it, so a second scan cannot be
     * requested while one is running.
     */
    private fun onScanButtonClicked(view: View) {
        thermostatFinder.scan()
        scanButton?.text = getString(R.string.select_wifi_scanning)
        scanProgressIndicator?.visibility = View.VISIBLE
        noNetworksNotification?.visibility = View.GONE
        scanButton?.isEnabled = false
        wifiRecyclerView?.visibility = View.INVISIBLE
        networkListTitle?.visibility = View.INVISIBLE
    }

    // A WPA-secured network means a legacy Sensi, any other one a Sensi Plus; Color Touch is left as set.
    private fun applySensiTypeFromNetwork(scanResult: ScanResultWrapper?) {
        if (installationActivity.emersonThermostat.sensiType != SensiType.COLOR_TOUCH) {
            // The !! throws if the scan result or its capabilities are null.
            // "[WPA2-PSK-CCMP][ESS]" contains "WPA" and gives LEGACY, while "[ESS]" gives
            // SENSI_PLUS.
            val sensiType = if (scanResult?.capabilities?.contains("WPA", ignoreCase = true)!!) SensiType.LEGACY else SensiType.SENSI_PLUS
            installationActivity.emersonThermostat.sensiType = sensiType
        }
    }
}
