/*
 * Shows Wi-Fi setup instructions for the chosen thermostat type and holds the user at this step
 * until a runtime permission is granted. onAttach records the InstallationActivity host. For
 * non-classic models it registers either a Bluetooth or a location permission launcher, plus a
 * settings launcher; this has to happen before the fragment starts. The Next button asks the
 * permission helper to check or request through whichever launcher exists.
 * onLocationPermissionResult then either moves to the next fragment or shows the denied dialog.
 * onViewCreated binds the image and instruction text from an activity-scoped view model and sets
 * up the title, banner, subtitle and progress bars.
 */
package com.velnoren.sensi.install.fragments.connection

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.common.IAnalyticsWrapper
import com.common.wrappers.VersionProvider
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.NextAndPreviousButtonContainer
import com.velnoren.sensi.install.NextOrPreviousButtonModifier
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.install.fragments.connection.viewModels.ConnectToWifiViewModel
import com.velnoren.shared.wirepicker.configuration.SensiType
import com.google.android.material.textview.MaterialTextView
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class ConnectToWifiFragment : InstallFragment(), NextOrPreviousButtonModifier, DIAware {

    /**
     * Puts this step's Next and Previous handlers into the shared button container. Teardown puts
     * the defaults back.
     */
    override fun handleNextOrPreviousButtonSetup(buttonContainer: NextAndPreviousButtonContainer) {
        buttonContainer.nextButtonListener = {
            // At most one of the two launchers is registered. Classic models register neither, so
            // null is passed. Granted permissions go on at once; otherwise the result callback
            // goes on.
            bluetoothPermissionLauncher?.let { permissionHelper.isBluetoothPermissionsGranted(this, it) }
                ?: permissionHelper.isLocationPermissionsGranted(this, locationPermissionLauncher)
        }
        // Previous is passed to the activity's back dispatcher, and the handler returns false.
        buttonContainer.previousButtonListener = {
            activity?.onBackPressedDispatcher?.onBackPressed()
            false
        }
    }

    override fun handleNextOrPreviousButtonTeardown(buttonContainer: NextAndPreviousButtonContainer) {
        buttonContainer.nextButtonListener = null // default listener
        buttonContainer.previousButtonListener = null // default listener
    }

    /**
     * Sets the hero image and instruction text from the view model's resource ids. It does nothing
     * until onViewCreated has created the view model.
     */
    private fun bindViewModel() {
        if (null != viewModel) {
            context?.let { heroImage?.setImageDrawable(ContextCompat.getDrawable(it, viewModel!!.getImageId())) }
            // The tag stores the drawable's resource id so it can be read back from the view.
            heroImage?.tag = viewModel!!.getImageId()
            // The instruction string is parsed as HTML so its markup is rendered.
            instructionText?.text = Html.fromHtml(getString(viewModel!!.getInstructionTextId()), Html.FROM_HTML_MODE_LEGACY)
        }
    }

    private val versionProvider: VersionProvider by instance()
    override val di by closestDI()

    private val analyticsWrapper: IAnalyticsWrapper by instance()
    /**
     * Set in onAttach. Reading it before then, or under a host that is not an
     * InstallationActivity, throws.
     */
    lateinit var installationActivity: InstallationActivity
    private var heroImage: ImageView? = null
    private var instructionText: MaterialTextView? = null
    private var viewModel: ConnectToWifiViewModel? = null
    /**
     * At most one of these two launchers is set, and onAttach chooses which. Both stay null for
     * classic models.
     */
    private var locationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var bluetoothPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var settingsLauncher: ActivityResultLauncher<Unit>? = null
    private val permissionHelper: ThermostatPermissionHelper = ThermostatPermissionHelper()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (context) {
            is InstallationActivity -> installationActivity = context
        }

        // Only non-classic models register the permission and settings launchers.
        if (!SensiType.isClassicModel(installationActivity.emersonThermostat.sensiType)) {
            // Example: a Bluetooth-capable model on Android 12 or later gets the Bluetooth
            // launcher. The same model on Android 11, or a null sensiType, gets the location
            // launcher.
            val requiresBluetoothForPermissions =
                versionProvider.isAndroid12AndAbove() &&
                    installationActivity.emersonThermostat.sensiType?.isBluetoothCapable == true

            if (requiresBluetoothForPermissions) {
                // Both launchers report to onLocationPermissionResult, so the rest of the flow is
                // the same either way.
                bluetoothPermissionLauncher =
                    permissionHelper.registerForPermissionsResult(
                        this,
                        { granted -> onLocationPermissionResult(granted) },
                    )
            } else {
                locationPermissionLauncher =
                    permissionHelper.registerForPermissionsResult(
                        this,
                        { granted -> onLocationPermissionResult(granted) },
                    )
            }

            // The settings result is ignored. This launcher is only passed to the denied dialog.
            settingsLauncher =
                registerForActivityResult(
                    ApplicationSettingContract(),
                    {},
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Calls clear on the activity's thermostat each time this view is created, before the
        // layout is inflated.
        installationActivity.emersonThermostat.clear()
        return inflater.inflate(R.layout.install_path_basic_layout, container, false)
    }

    /**
     * Called by either permission launcher's callback with the overall grant result.
     */
    fun onLocationPermissionResult(isLocationPermissionGranted: Boolean) {
        if (isLocationPermissionGranted) {
            // Posting to the main looper moves on after the permission callback has returned, not
            // inside it.
            Handler(Looper.getMainLooper()).post {
                installationActivity.showNextFragment()
            }
        } else {
            // On denial the dialog receives settingsLauncher, which is null for classic models.
            permissionHelper.showLocationPermissionDeniedDialog(
                this,
                settingsLauncher,
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        heroImage = view.findViewById(R.id.main_image)
        instructionText = view.findViewById(R.id.instruction_text)

        activity?.let {
            // Scoped to the activity, so the factory builds the view model only the first time.
            // Later views reuse that instance with the sensiType it was built with.
            viewModel = ViewModelProvider(
                it,
                ConnectToWifiViewModelFactory(installationActivity.emersonThermostat.sensiType),
            )[ConnectToWifiViewModel::class.java]
            bindViewModel()
        }

        // Set the top title bar.
        installFragmentListener?.setupTitleBar(
            true,
            getString(R.string.provision_connect_thermostat),
            true,
            true,
            true,
            true,
        )
        // Hide the message banner.
        installFragmentListener?.setupMessageBanner(
            false,
            false,
            "",
            "",
            R.color.gray_one,
            false,
            "",
            "",
        )

        // Create the subtitle bar to notify the user of the step.
        installFragmentListener?.setupSubtitleBar(getString(R.string.wifi_setup_subtitle), true)

        // show the progress bar
        installFragmentListener?.setupProgressBar(true)
    }

    /**
     * Ignores modelClass: it always builds ConnectToWifiViewModel with the stored sensiType and
     * casts it to the requested type without a check.
     */
    class ConnectToWifiViewModelFactory(private val sensiType: SensiType?) :
        ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ConnectToWifiViewModel(sensiType) as T
    }
}
