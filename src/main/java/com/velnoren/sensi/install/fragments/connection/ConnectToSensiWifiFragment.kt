/*
 * Guides the user to join the thermostat's own Wi-Fi network during installation, and reacts as
 * the phone joins or leaves it. onCreateView inflates the shared install frame and puts this
 * step's layout into its content container. onViewCreated then sets the bullet text from the host
 * activity's thermostat type, sets up the title, subtitle and progress bars, wires the buttons and
 * subscribes to the view model's connectivity stream. Each connectivity value sets the title bar's
 * fifth flag and swaps the connected text with the settings button. The subscription is kept in
 * viewModelDisposables and cleared when the view is destroyed.
 */
package com.velnoren.sensi.install.fragments.connection

import android.content.Intent
import android.provider.Settings
import com.velnoren.emersonthermostat.utils.SensiNetworkDetectorFragmentResult
import com.velnoren.emersonthermostat.utils.SensiNetworkDetectorStreamError
import com.velnoren.sensi.util.extensions.visibleWithSpace

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.common.then
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.install.models.SensiThermostatNetworkConnectivityViewModel
import com.velnoren.sensi.util.extensions.visible
import com.velnoren.shared.wirepicker.configuration.SensiType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import timber.log.Timber

class ConnectToSensiWifiFragment : InstallFragment(), DIAware {

    override val di by closestDI()

    /**
     * Holds the connectivity subscription. clear disposes it but leaves the container usable, so
     * the next onViewCreated can add a new subscription.
     */
    private val viewModelDisposables = CompositeDisposable()

    // Views
    private lateinit var connectToSensiWifiButton: Button
    private lateinit var nowConnectedText: TextView
    private lateinit var bulletThreeText: TextView
    private lateinit var bulletFour: View
    private lateinit var bulletFourText: View

    /**
     * These views are looked up by id and kept nullable, so every use goes through safe calls.
     */
    private var floatingHeader: RelativeLayout? = null
    private var bannerDismissButton: Button? = null
    private var sensiNetworkImage: View? = null
    // Nullable, as the host activity may not be an InstallationActivity.
    private var provisionActivity: InstallationActivity? = null

    /**
     * Moves the header up by its own height and then hides it. For a 120 px header, translationY
     * becomes -120f. With no header the fallback offset is 0f. The animated path hides the view
     * only in the end action, after the slide finishes.
     */
    private fun slideFloatingHeaderOut(isAnimated: Boolean) {
        val floatingHeaderHeight = floatingHeader?.height?.unaryMinus()?.toFloat()
        if (isAnimated) {
            floatingHeader?.animate()?.translationY(floatingHeaderHeight ?: 0f)?.withEndAction { floatingHeader?.visible(false) }
        } else {
            floatingHeader?.translationY = floatingHeaderHeight ?: 0f
            floatingHeader?.visible(false)
        }
    }

    /*************************************************************************************************
     *
     * Lifecycle
     *
     */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (context) {
            is InstallationActivity -> provisionActivity = context
            else -> {
                // Other hosts leave provisionActivity null; its uses below are null-safe.
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The shared install frame is the view this method returns. This step's content goes into
        // its content container.
        val rootView = inflater.inflate(R.layout.install_core_fragment, container, false)
        val installContentContainer = rootView.findViewById<ViewGroup>(R.id.install_content_container)

        // Passing a parent attaches the layout and returns that parent, so the lookups below
        // search the whole content container.
        val fragment = inflater.inflate(R.layout.fragment_connect_to_sensi_wifi, installContentContainer)
        bulletThreeText = fragment.findViewById(R.id.bullet_point_text_3)
        bulletFour = fragment.findViewById(R.id.bullet_point_4)
        bulletFourText = fragment.findViewById(R.id.bullet_point_text_4)

        connectToSensiWifiButton = fragment.findViewById(R.id.temporary_next_connected_to_sensi_wifi)
        nowConnectedText = fragment.findViewById(R.id.now_connected)
        floatingHeader = fragment.findViewById(R.id.floating_header)
        bannerDismissButton = fragment.findViewById(R.id.banner_dismiss_button)
        sensiNetworkImage = fragment.findViewById(R.id.sensi_network_image)

        return rootView
    }

    override fun onDestroyView() {
        // Subscriptions belong to the view; onViewCreated subscribes again for a new view.
        viewModelDisposables.clear()

        super.onDestroyView()
    }

    override fun onDestroy() {
        viewModelDisposables.clear()

        connectToSensiWifiButton.setOnClickListener(null)
        sensiNetworkImage?.setOnLongClickListener(null)

        super.onDestroy()
    }

    override fun onPause() {
        // Hides the header at once, without animation, when the fragment pauses. Nothing in this
        // class slides it back, so it stays hidden after that.
        slideFloatingHeaderOut(false)

        super.onPause()
    }

    /*************************************************************************************************
     *
     * Events
     *
     */

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view,
            savedInstanceState,
        )

        // Runs only under an InstallationActivity. Otherwise bullet three keeps its layout text
        // and bullet four keeps its layout visibility.
        provisionActivity?.let {
            val sensiType = it.emersonThermostat.sensiType
            val isClassicCodeApplicable = SensiType.LEGACY == sensiType
            // LEGACY thermostats get the classic security-code text. When then gives null, the
            // return-to-app text is used.
            val securityCodeDescriptionText = isClassicCodeApplicable.then(R.string.connect_to_sensi_step_security_code_classic) ?: R.string.connect_to_sensi_step_return_to_app
            bulletThreeText.text = activity?.getText(securityCodeDescriptionText)

            // Bullet four and its text are shown only for LEGACY thermostats.
            bulletFour.visible(isClassicCodeApplicable)
            bulletFourText.visible(isClassicCodeApplicable)
        }

        // Set up before any connectivity value arrives. The fifth argument starts as false here,
        // and each emission below resets it to the current connection state.
        installFragmentListener?.setupTitleBar(
            true,
            getString(R.string.provision_connect_thermostat),
            true,
            true,
            false,
            true,
        )

        provisionActivity?.setBannerVisible(false, "", "", R.color.caution_yellow, false)

        installFragmentListener?.showMessageBanner(false)
        installFragmentListener?.setupSubtitleBar(
            activity?.getString(R.string.connect_to_sensi),
            true,
        )
        installFragmentListener?.setupProgressBar(true)

        connectToSensiWifiButton.setOnClickListener {
            // The thermostat's own network is joined in the system Wi-Fi settings.
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }

        sensiNetworkImage?.let {
            it.isLongClickable = true
            it.setOnLongClickListener {
                slideFloatingHeaderOut(true)
                return@setOnLongClickListener true
            }
        }

        bannerDismissButton?.setOnClickListener { slideFloatingHeaderOut(true) }
        // An empty listener makes the header clickable, so taps on it are consumed and do not
        // reach the views beneath.
        floatingHeader?.setOnClickListener { }

        // Scoped to this fragment, so the view model outlives a view recreation while its
        // subscription does not.
        val viewModel = ViewModelProvider(this).get(SensiThermostatNetworkConnectivityViewModel::class.java)
        val disposable =
            viewModel
                .sensiNetworkConnectivity
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { wifiConnected ->
                        // Next is enabled only while the phone is on the thermostat's network.
                        Timber.d(SensiNetworkDetectorFragmentResult(wifiConnected))
                        installFragmentListener?.setupTitleBar(true, getString(R.string.provision_connect_thermostat), true, true, wifiConnected, true)
                        // The confirmation text and the settings button are opposites: when one is
                        // shown, the other is not.
                        nowConnectedText.visibleWithSpace(wifiConnected)
                        connectToSensiWifiButton.visibleWithSpace(!wifiConnected)
                    },
                    {
                        // Errors are only logged. An Rx error ends the stream, so no further
                        // values arrive until a new view subscribes again.
                        Timber.e(SensiNetworkDetectorStreamError(it))
                    },
                )

        viewModelDisposables.addAll(disposable)
    }
}
