/*
 * Shows a Wi-Fi troubleshooting step during installation. It offers three tappable cases (not on
 * Wi-Fi, on Wi-Fi without internet, online but cut off from the thermostat) and a help link.
 * onCreateView keeps references to the core layout's container and bottom stack, and onStart
 * rebuilds the whole screen from them on every start, then configures the host bars through
 * installFragmentListener. The fragment is also a Retrofit callback for the thermostat-online
 * check. When the body reports online, it waits for the first thermostat emission and then
 * refreshes the login, logging Start, End or Error to analytics. Every subscription goes into one
 * CompositeDisposable, which onStop clears.
 */
package com.velnoren.sensi.install.fragments.connection

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.common.IAnalyticsWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.api.thermostat.ThermostatOnline
import com.velnoren.sensi.api.thermostat.ThermostatOnlineService
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.util.InAppBrowserLauncher
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import io.reactivex.disposables.CompositeDisposable

import org.kodein.di.DIAware
import com.velnoren.sensi.login.LoginModelInterface
import android.net.Uri
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckWifiStatusFragment : InstallFragment(), Callback<ThermostatOnline>, DIAware {
    override val di by closestDI()

    private val analyticsWrapper: IAnalyticsWrapper by instance()
    private val thermostatOnlineService: ThermostatOnlineService by instance()
    private val networkServiceModel: NetworkServiceModel by instance()
    private val loginModel: LoginModelInterface by instance()

    private val inAppBrowserLauncher = InAppBrowserLauncher()
    /**
     * Cleared, not disposed, in onStop, so the same composite still accepts subscriptions after
     * the fragment starts again.
     */
    private val disposables = CompositeDisposable()

    lateinit var mainInflater: LayoutInflater
    lateinit var installContentContainer: LinearLayout
    /**
     * Assigned in onAttach only when the host is an InstallationActivity. Otherwise the access in
     * onStart throws because the lateinit was never set.
     */
    lateinit var installationActivity: InstallationActivity

    private lateinit var relativeLayout: RelativeLayout
    private lateinit var noConnectedOption: View
    private lateinit var connectedOption: View
    private lateinit var onlineOption: View
    private lateinit var helpTextView: TextView
    var bottomStack: LinearLayout? = null
    var mainViewHolderPadded: LinearLayout? = null;
    var mainViewHolder: LinearLayout? = null

    /**
     * Both listeners open the system Wi-Fi settings. They are read when an option is clicked, so a
     * replacement assigned later takes effect on the next click.
     */
    var noConnectedOptionOkButtonListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, which ->
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent)
    }

    var connectedOptionsListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, which ->
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InstallationActivity) {
            installationActivity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.install_core_fragment, container, false)

        mainInflater = inflater

        installContentContainer = view.findViewById(R.id.install_content_container)
        bottomStack = view.findViewById(R.id.bottom_stack)


        return view
    }

    // Opens the support page; true once the browser is launched.
    private fun launchSupport(): Boolean {
        inAppBrowserLauncher.launchURL(requireContext(), Uri.parse(getString(R.string.help_menu_support_uri)))
        return true
    }

    /**
     * message is a string resource id. The neutral Support button opens the support page and then
     * dismisses, and the positive button runs the caller's listener. Cancel just closes the
     * dialog.
     */
    fun showNetworkErrorDialog(message: Int, listener: DialogInterface.OnClickListener?) {
        val dialogListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_NEUTRAL -> {
                    // launchSupport always returns true, so the dismiss always follows.
                    if (launchSupport()
                    )
                        dialog.dismiss()
                }
            }
        }

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.network_error)
            .setMessage(message)
            .setNeutralButton(R.string.support, dialogListener)
            .setPositiveButton(R.string.ok_label, listener)
            .setNegativeButton(R.string.cancel_label, null)
            .create()
            .show()
    }

    /**
     * A failed call only ends the network activity indicator; the user sees no message and nothing
     * is retried.
     */
    override fun onFailure(call: Call<ThermostatOnline>, throwable: Throwable) {
        installFragmentListener?.onNetworkActivityEnded()
    }

    override fun onResponse(call: Call<ThermostatOnline>, response: Response<ThermostatOnline>) {
        installFragmentListener?.onNetworkActivityEnded()

        // An unsuccessful response, a null body, or an online value of false or null leaves the
        // screen unchanged apart from ending network activity.
        if (response.isSuccessful) {
            var isOnline = response.body()?.online

            if (isOnline == true) {
                // take(1) means only the first thermostat emission triggers a refresh, so repeated
                // emissions do not refresh again. The outer and inner subscriptions are each added
                // to disposables so onStop can cancel either one.
                networkServiceModel.thermostatObservable.take(1).subscribe({
                    analyticsWrapper.addEvent("RenewAccessToken", mapOf("Value" to "Start"))
                    disposables.add(loginModel.refresh().subscribe( {
                        analyticsWrapper.addEvent("RenewAccessToken", mapOf("Value" to "End"))
                    }, { error ->
                        analyticsWrapper.addEvent("RenewAccessToken", mapOf("Value" to "Error"))
                    }));
                 })?.let { disposables.add(it) }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // onStart runs again after returning from Wi-Fi settings or the browser, so existing views
        // are removed first to avoid stacking duplicate content.
        installContentContainer.removeAllViews()
        installContentContainer.gravity = Gravity.CENTER
        installContentContainer.setBackgroundResource(R.drawable.install_image_border)
        installContentContainer.setBackgroundColor(Color.WHITE)

        // Clearing the holder here means the check at 363 inflates and adds a new padded holder on
        // every start.
        mainViewHolder = null;
        mainViewHolderPadded = null;

        bottomStack?.removeAllViews();

        // A fresh status layout is inflated each time, so the click listeners below are wired onto
        // the new views.
        relativeLayout = View.inflate(activity, R.layout.fragment_wifi_status, null) as RelativeLayout;

        noConnectedOption = relativeLayout.findViewById(R.id.not_connected_option)
        connectedOption = relativeLayout.findViewById(R.id.connected_option)
        onlineOption = relativeLayout.findViewById(R.id.online_option)

        helpTextView = relativeLayout.findViewById(R.id.help_text_view)

        noConnectedOption.setOnClickListener{_ ->
            showNetworkErrorDialog(R.string.iphone_help_not_connected_to_wifi, noConnectedOptionOkButtonListener)
        }

        connectedOption.setOnClickListener{_ ->
            showNetworkErrorDialog(R.string.iphone_help_connected_but_no_internet_message, connectedOptionsListener)
        }

        // The negative button repeats the onResponse flow of waiting for a thermostat emission and
        // refreshing the login. The neutral button opens the support page and dismisses.
        onlineOption.setOnClickListener{_ ->
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.network_error)
                .setMessage(R.string.iphone_help_disconnected_from_thermostat_message)
                .setPositiveButton(R.string.support, { _, _ ->

                })
                .setNegativeButton(R.string.okay_button) {_, _ ->
                    disposables.add(networkServiceModel.thermostatObservable.take(1).subscribe({
                        analyticsWrapper.addEvent("RenewAccessToken", mapOf("Value" to "Start"))
                        disposables.add(loginModel.refresh().subscribe( { _ ->
                            analyticsWrapper.addEvent("RenewAccessToken", mapOf("Value" to "End"))
                        }, { error ->
                            analyticsWrapper.addEvent("RenewAccessToken", mapOf("Value" to "Error"))
                        }));
                    }))
                }
                .setNeutralButton(R.string.help_menu_support_uri) { dialog, _ ->
                    if (launchSupport()
                    )
                        dialog.dismiss()
                }
                .create()
                .show()
        }

        // After the support page is launched, the host is told that network activity ended.
        helpTextView.setOnClickListener{_ ->
            if(launchSupport())
                installFragmentListener?.onNetworkActivityEnded()
        }

        // The title bar is shown with the check-Wi-Fi title, and the next and previous buttons are
        // hidden and disabled. The banner is hidden with blank texts, and the subtitle shows the
        // troubleshooting text.
        installFragmentListener?.let {
            it.setupTitleBar(
                true,
                requireActivity().getString(R.string.provision_check_wifi_status),
                false,
                false,
                false,
                false
            )
            it.setupProgressBar(false)
            it.setupMessageBanner(
                false,
                false,
                "",
                "",
                0,
                false,
                "",
                ""
            )
            it.setupSubtitleBar(requireActivity().resources.getString(R.string.provision_wifi_troubleShooting), true)
        }

        // Depends on installationActivity having been set in onAttach.
        installationActivity.hideNavigationButtonContainer();


        if (mainViewHolderPadded == null) {
            mainViewHolderPadded = View.inflate(activity, R.layout.view_main_holder_padded, null) as LinearLayout
            installContentContainer.addView(mainViewHolderPadded)
        } else {
            mainViewHolderPadded!!.removeAllViews()
        }
        // Once the content is in place, it is aligned to the top and the white background set
        // earlier is replaced with a transparent one.
        installContentContainer.gravity = Gravity.TOP
        installContentContainer.setBackgroundColor(Color.TRANSPARENT)

        mainViewHolderPadded?.addView(relativeLayout)
    }

    override fun onStop() {
        super.onStop()
        // Cancels pending thermostat waits and token refreshes, so no analytics events fire while
        // the fragment is stopped.
        disposables.clear()
    }
}
