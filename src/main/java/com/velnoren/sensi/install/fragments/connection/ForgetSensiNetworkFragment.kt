/*
 * Shows install instructions for forgetting the thermostat's Wi-Fi network, built inside the
 * shared install_core_fragment layout, with a button that opens the Wi-Fi settings. The network
 * name enters through create() as the "sensiType" argument. onViewCreated uses it both in the
 * second bullet's text and in an SSID comparison. That method also subscribes to the thermostat
 * connection's Wi-Fi state and picks the title bar setup from it. The subscription relies on
 * onAttach having stored the hosting InstallationActivity first. It is cleared when the view or
 * the fragment is destroyed.
 */
package com.velnoren.sensi.install.fragments.connection

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.velnoren.emersonthermostat.connection.WifiState
import com.velnoren.emersonthermostat.utils.WifiManagerWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment

import io.reactivex.disposables.CompositeDisposable

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import org.kodein.di.android.x.closestDI

/**
 * Tells the user how to forget the Sensi network in the Wi-Fi settings and updates the title bar
 * depending on whether that network is still configured on the device.
 */
class ForgetSensiNetworkFragment : InstallFragment(), DIAware {
    override val di: DI by closestDI()

    /**
     * Inflated once per fragment instance and added to the holder again on each onViewCreated;
     * emptying the holder there detaches it from the earlier view first.
     */
    private val forgetNetworkView: View by lazy { View.inflate(activity, R.layout.forget_sensi_network, null) }
    /**
     * Looked up on first access and cached after that, so it keeps pointing at the view that
     * existed on that first access; it is null if first read before a view exists.
     */
    val gotoSettingsButton: View? by lazy { view?.findViewById<LinearLayout>(R.id.launch_settings) }
    lateinit var installationActivity: InstallationActivity
    lateinit var mainInflater: LayoutInflater

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InstallationActivity) {
            installationActivity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.install_core_fragment, container, false)

        return view
    }

    private val wifiManager: WifiManagerWrapper by instance()
    /**
     * clear disposes the current subscriptions but leaves the container usable, so a recreated
     * view can add a new subscription.
     */
    private val disposables = CompositeDisposable()


    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    lateinit var installContentContainer: LinearLayout
    var bottomStack: LinearLayout? = null
    var mainViewHolderPadded: LinearLayout? = null
    var mainViewHolder: LinearLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        installContentContainer = view.findViewById(R.id.install_content_container)
        bottomStack = view.findViewById(R.id.bottom_stack)

        // A View can have only one parent, so a reused holder is emptied and removed from its old
        // parent before it is added to the new container; otherwise addView would throw.
        if (mainViewHolderPadded == null) {
            mainViewHolderPadded =
                View.inflate(activity, R.layout.view_main_holder_padded, null) as LinearLayout
            installContentContainer.addView(mainViewHolderPadded)
        } else {
            mainViewHolderPadded!!.removeAllViews()
            (mainViewHolderPadded!!.parent as? ViewGroup)?.removeView(mainViewHolderPadded)
            installContentContainer.addView(mainViewHolderPadded)
        }
        installContentContainer.gravity = Gravity.TOP
        installContentContainer.setBackgroundColor(Color.TRANSPARENT)

        mainViewHolderPadded!!.addView(forgetNetworkView)

        gotoSettingsButton?.setOnClickListener{
            activity?.startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), 1)
        }

        // Null when the fragment is built without create(); the bullet text then shows "null", and
        // the SSID check compares against that text.
        val sensiType = arguments?.getString("sensiType")

        val bullet2 = view.findViewById<TextView>(R.id.bullet_point_2)
        bullet2?.text = getString(R.string.install_provision_step2, sensiType)


        getInstallFragmentListener()?.run {
            setupProgressBar(true)
            setupSubtitleBar(view.context.getString(R.string.forget_sensi_network_title), true)

        }

        // Needs installationActivity to be set and a non-null thermostat connection, or this line
        // throws. The subscription is cleared in onDestroyView.
        disposables.add(installationActivity.getEmersonThermostat().getThermostatConnection()!!.wifiSettingObservable.subscribe {

                val expectedName = sensiType
                if (it == WifiState.ENABLED) {


                    // Configured SSIDs are compared with surrounding double quotes, so a name ABC
                    // matches only the SSID string "ABC" with the quotes included.
                    val found = wifiManager.configuredNetworks.any { it.SSID == "\"$expectedName\"" }
                    // The network is no longer configured, so the flag is reset and the title bar
                    // is set up with its fifth argument true; the return skips the fallback below.
                    if (!found) {
                        installationActivity.getEmersonThermostat().setNetworkCreatedOutsideSensiApp(false)

                        activity?.let { context ->
                            getInstallFragmentListener()?.run {
                                setupTitleBar(true, context.getString(R.string.connect_sensi_thermostat_title), true, true, true, true)
                            }
                        }
                        return@subscribe
                    }
                }

                // Reached when Wi-Fi is not ENABLED or the network is still configured; the only
                // difference from the call above is the fifth argument, false.
                activity?.let { context ->
                    getInstallFragmentListener()?.run {
                        setupTitleBar(true, context.getString(R.string.connect_sensi_thermostat_title), true, true, false, true)
                    }
                }
        })
    }

    companion object {

        /**
         * The name goes into the arguments bundle rather than a field, so it is kept with the
         * fragment's arguments and read back in onViewCreated.
         */
        fun create(sensiNetworkName: String?): ForgetSensiNetworkFragment {
            val fragment = ForgetSensiNetworkFragment()

            val args = Bundle()
            args.putString("sensiType", sensiNetworkName)

            fragment.arguments = args
            return fragment
        }
    }
}
