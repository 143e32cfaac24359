/*
 * Runs the install step where the user picks their thermostat's firmware type, and keeps the title
 * bar's Next button disabled until a type other than Blank is picked. onViewCreated builds the
 * list adapter, and while the view is STARTED it collects the adapter's selection flow to switch
 * Next on or off. Tapping Next checks Bluetooth permissions for EVO thermostats on Android 12 and
 * above, and location permissions otherwise. A denial from either launcher opens the app settings
 * screen. All three launchers are registered in onAttach, before the user can tap Next.
 */
package com.velnoren.sensi.install.fragments.installation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.common.IAnalyticsWrapper
import com.common.wrappers.VersionProvider
import com.velnoren.sensi.R
import com.velnoren.sensi.databinding.FragmentIdentifySensiPlusFirmwareBinding
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.NextAndPreviousButtonContainer
import com.velnoren.sensi.install.NextOrPreviousButtonModifier
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.install.fragments.connection.ApplicationSettingContract
import com.velnoren.sensi.install.fragments.connection.ThermostatPermissionHelper
import com.velnoren.sensi.util.extensions.launchAndRepeatOn
import com.velnoren.shared.wirepicker.configuration.SensiType
import kotlinx.coroutines.launch
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class IdentifySensiPlusFirmwareFragment : InstallFragment(), NextOrPreviousButtonModifier, DIAware {
    override val di by closestDI()

    /**
     * This is set only when the host is InstallationActivity. Otherwise it stays null, and
     * isEvoOnAndroid12 returns false.
     */
    internal var installationActivity: InstallationActivity? = null
    private var binding: FragmentIdentifySensiPlusFirmwareBinding? = null
    private val versionProvider: VersionProvider by instance()
    private val analyticsWrapper: IAnalyticsWrapper by instance()
    private var firmwareAdapter: IdentifySensiPlusFirmwareAdapter? = null

    private val permissionHelper = ThermostatPermissionHelper()

    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var bluetoothPermissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var settingsLauncher: ActivityResultLauncher<Unit>

    /**
     * List order fixes the row positions. Blank is row 0, and picking it keeps Next disabled.
     */
    private val firmwareTypes = mutableListOf<SensiPlusFirmwareType>().apply {
        add(Blank)
        add(DoubleZero)
        add(DoubleOne)
        add(DoubleTwo)
        add(DoubleThree)
    }

    /**
     * Only the fifth argument varies; the rest match the first title-bar setup in onViewCreated.
     */
    private fun enableNextButton(enable: Boolean) {
        installFragmentListener?.setupTitleBar(
            true,
            getString(R.string.provision_connect_thermostat),
            true,
            true,
            enable,
            true
        )
    }

    override fun handleNextOrPreviousButtonSetup(
        container: NextAndPreviousButtonContainer
    ) {
        // EVO thermostats on Android 12 and above use the Bluetooth launcher. Either way, a denial
        // opens the app settings screen.
        container.nextButtonListener = {
            // Granted permissions go on at once; otherwise the launcher's result decides.
            if (isEvoOnAndroid12()) permissionHelper.isBluetoothPermissionsGranted(this, bluetoothPermissionLauncher)
            else permissionHelper.isLocationPermissionsGranted(this, permissionLauncher)
        }
    }

    override fun handleNextOrPreviousButtonTeardown(container: NextAndPreviousButtonContainer) {
        // Clearing the listener stops the container from calling into this fragment after
        // teardown.
        container.nextButtonListener = null
    }

    /**
     * Both checks must hold. A missing activity or thermostat gives false, so the location
     * permission path is used.
     */
    fun isEvoOnAndroid12(): Boolean =
        versionProvider.isAndroid12AndAbove() && installationActivity?.emersonThermostat?.sensiType == SensiType.EVO

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InstallationActivity) this.installationActivity = context
        // Activity result launchers must be registered before the fragment is created, hence
        // onAttach. These callbacks read settingsLauncher, which is assigned a few lines below.
        // They only run after a launch, by which time it is set.
        permissionLauncher = permissionHelper.registerForPermissionsResult(this) { granted ->
            if (!granted) settingsLauncher.launch(Unit)
        }
        bluetoothPermissionLauncher = permissionHelper.registerForPermissionsResult(this) { granted ->
            if (!granted) settingsLauncher.launch(Unit)
        }
        // The settings result is ignored. The user has to tap Next again to recheck permissions.
        settingsLauncher = registerForActivityResult(ApplicationSettingContract()) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIdentifySensiPlusFirmwareBinding.inflate(layoutInflater)
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firmwareAdapter = IdentifySensiPlusFirmwareAdapter(firmwareTypes)
        binding?.firmwareRecyclerView?.apply {
            val manager = LinearLayoutManager(context)
            layoutManager = manager
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            addItemDecoration(DividerItemDecoration(context, manager.orientation))
            adapter = firmwareAdapter
        }

        // The fifth argument is false, so Next starts disabled until the flow delivers a pick.
        installFragmentListener?.setupTitleBar(
            true,
            getString(R.string.provision_connect_thermostat),
            true,
            true,
            false,
            true
        )
        installFragmentListener?.apply {
            setupSubtitleBar(getString(R.string.identify_sensi_model))
            setupProgressBar(true)
        }
        // Collection stops below STARTED and restarts on return. Because the flow replays, the
        // last pick sets the button state again.
        viewLifecycleOwner.launchAndRepeatOn(Lifecycle.State.STARTED) {
            launch {
                firmwareAdapter?.selectedFirmwareFlow?.collect {
                    // A Blank pick disables Next; any other type enables it.
                    enableNextButton(it != Blank)
                }
            }
        }
    }
}
