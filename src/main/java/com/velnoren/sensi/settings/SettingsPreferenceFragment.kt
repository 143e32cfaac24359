/*
 * Shows the thermostat settings list and wires each row to a navigation action once the fragment's
 * arguments supply an ECFragmentModel. The rows start disabled in onViewCreated. An Rx
 * subscription to the network service model then enables them whenever the matching thermostat
 * reports ONLINE, and onDestroyView disposes that subscription. An EimSensorsViewModel created for
 * the thermostat id is asked for sensors when the thermostat can control them. Its flow decides
 * whether the connected-accessories category is shown and what the EIM row opens. Every row click
 * goes through navigateTo, and most rows pass the EC model in the bundle.
 */
package com.velnoren.sensi.settings

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.velnoren.sensi.R
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.environmentalcontrols.ECFragmentModel
import com.velnoren.sensi.settings.connectedaccessories.EimDetailsParcelize
import com.velnoren.sensi.thermostat.ConnectionStatus
import com.velnoren.sensi.util.EXTRAS_EC_FRAGMENT_MODEL
import com.velnoren.sensi.util.ICDID_KEY
import com.velnoren.sensi.util.extensions.launchAndRepeatOn
import com.velnoren.sensi.util.observables.getConnectedThermostatOnly
import com.velnoren.sensi.util.observables.onMainThread
import com.velnoren.shared.connectedaccessories.EimSensorsViewModel
import com.velnoren.shared.restclient.apis.ConnectedAccessoriesApi
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

@Suppress("TooManyFunctions")
class SettingsPreferenceFragment : PreferenceFragmentCompat(), DIAware {

    /**
     * Kodein resolves the injected properties below lazily from the closest DI container found up
     * the context tree.
     */
    override val di by closestDI()
    private val networkServiceModel: NetworkServiceModel by instance()
    private val connectedAccessoriesApi: ConnectedAccessoriesApi by instance()

    /**
     * Held so onDestroyView can dispose it; onViewCreated replaces it each time the view is
     * created.
     */
    private var thermostatSubscription: Disposable? = null

    /**
     * Cached rows filled in onViewCreated; each stays null if the XML has no row with that key, so
     * every use is null-safe.
     */
    private var thermostatDisplayOptionsPreference: Preference? = null
    private var advancedSystemSettingsPreference: Preference? = null
    private var nameLocationAndTimePreference: Preference? = null
    private var contractorInfoPreference: Preference? = null
    private var serviceRemindersPreference: Preference? = null
    private var energySavingsProgramsPreference: Preference? = null
    private var aboutThermostatPreference: Preference? = null
    private var connectedAccessoriesCategoryPreference: Preference? = null
    private var equipmentInterfaceModulePreference: Preference? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Inflates the rows from XML; the findPreference lookups in onViewCreated rely on this
        // having run first.
        setPreferencesFromResource(R.xml.settings_preference_screen, rootKey)
    }

    override fun onDestroyView() {
        // Disposing before super stops thermostat emissions from changing rows of a view that is
        // gone; the next onViewCreated subscribes again.
        thermostatSubscription?.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        thermostatDisplayOptionsPreference = findPreference("thermostat_display_options")
        advancedSystemSettingsPreference = findPreference("advanced_system_settings")
        nameLocationAndTimePreference = findPreference("name_location_and_time")
        contractorInfoPreference = findPreference("contractor_info")
        aboutThermostatPreference = findPreference("about_thermostat")
        energySavingsProgramsPreference = findPreference("energy_savings_programs")
        serviceRemindersPreference = findPreference("service_reminders")
        connectedAccessoriesCategoryPreference = findPreference("connected_accessories_category")
        equipmentInterfaceModulePreference = findPreference("equipment_interface_module")

        // Rows start disabled so nothing can be opened before an ONLINE emission. Without the EC
        // model argument they stay disabled and get no click listeners.
        setPreferencesEnabled(false)

        // Inside run, this is the ECFragmentModel, which is why the listeners pass this@run and
        // read icd_id directly.
        arguments?.getParcelable<ECFragmentModel>(EXTRAS_EC_FRAGMENT_MODEL)?.run {
            // Scoped to the fragment rather than its view, so the same view model and its replayed
            // sensor state outlive a view recreation; the factory supplies the thermostat id and
            // the API.
            val eimSensorsViewModel = ViewModelProvider(
                this@SettingsPreferenceFragment,
                EimSensorsViewModelFactory(icd_id, connectedAccessoriesApi)
            )[EimSensorsViewModel::class.java]

            // Every emission of the connected thermostat enables the rows while it is online, and
            // asks for the EIM sensors again when it can control them.
            thermostatSubscription = networkServiceModel.thermostatObservable
                .getConnectedThermostatOnly(icd_id).onMainThread().subscribe(
                    { result ->
                        setPreferencesEnabled(ConnectionStatus.ONLINE == result.connectionStatus)
                        // Comparing with true treats a null capability as not capable, and the
                        // null check skips the fetch when the screen has no connected-accessories
                        // category.
                        if (result.capabilitiesModel.capabilitiesInfo.eimControlCapable == true
                            && connectedAccessoriesCategoryPreference != null
                        ) {
                            eimSensorsViewModel.fetchEimSensors()
                        }
                    },
                    { throwable ->
                        Log.e("SettingsPreferenceFragment", "Problem getting thermostat from network", throwable)
                    }
                )

            // Collection is tied to the view lifecycle at STARTED through the launchAndRepeatOn
            // extension rather than to the fragment.
            viewLifecycleOwner.launchAndRepeatOn(Lifecycle.State.STARTED) {
                launch {
                    // Visibility follows the latest state: null hides the category and any other
                    // value shows it.
                    eimSensorsViewModel.eimSensorFlow.collect { eimSensorEventState ->
                        connectedAccessoriesCategoryPreference?.isVisible = eimSensorEventState != null
                    }
                }
            }

            thermostatDisplayOptionsPreference?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    val direction =
                        SettingsPreferenceFragmentDirections.actionSettingsToThermostatDisplayOptions()
                    // The target screen receives the whole ECFragmentModel under
                    // EXTRAS_EC_FRAGMENT_MODEL.
                    navigateTo(direction.actionId, bundleOf(EXTRAS_EC_FRAGMENT_MODEL to this@run))
                    // Returning true marks the click as handled.
                    true
                }

            advancedSystemSettingsPreference?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    val direction =
                        SettingsPreferenceFragmentDirections.actionSettingsToSystemSettings()
                    navigateTo(direction.actionId, bundleOf(EXTRAS_EC_FRAGMENT_MODEL to this@run))
                    true
                }

            nameLocationAndTimePreference?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    val direction =
                        SettingsPreferenceFragmentDirections.actionSettingsToNameLocationAndTime()
                    navigateTo(direction.actionId, bundleOf(EXTRAS_EC_FRAGMENT_MODEL to this@run))
                    true
                }

            contractorInfoPreference?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    val direction =
                        SettingsPreferenceFragmentDirections.actionSettingsToContractorInfo()
                    // The contractor screen reads the thermostat id under ICDID_KEY.
                    navigateTo(direction.actionId, bundleOf(EXTRAS_EC_FRAGMENT_MODEL to this@run, ICDID_KEY to icd_id))
                    true
                }

            aboutThermostatPreference?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    val direction =
                        SettingsPreferenceFragmentDirections.actionSettingsToAboutThermostat()
                    navigateTo(direction.actionId, bundleOf(EXTRAS_EC_FRAGMENT_MODEL to this@run))
                    true
                }

            energySavingsProgramsPreference?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    val direction =
                        SettingsPreferenceFragmentDirections.actionSettingsToEnergyPrograms()
                    navigateTo(direction.actionId, bundleOf(EXTRAS_EC_FRAGMENT_MODEL to this@run))
                    true
                }

            serviceRemindersPreference?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    val direction =
                        SettingsPreferenceFragmentDirections.actionSettingsToServiceReminders()
                    // The reminders screen reads the thermostat id under ICDID_KEY.
                    navigateTo(direction.actionId, bundleOf(EXTRAS_EC_FRAGMENT_MODEL to this@run, ICDID_KEY to icd_id))
                    true
                }

            equipmentInterfaceModulePreference?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    // Opens the details of the latest sensors the flow replays; before its first
                    // emission the click does nothing but is still consumed.
                    eimSensorsViewModel.eimSensorFlow.replayCache.firstOrNull()?.let { data ->
                        val direction = SettingsPreferenceFragmentDirections.actionSettingsToEimDetails(
                            data.indoorSensor?.let(EimDetailsParcelize::mapToDetails),
                            data.outdoorSensor?.let(EimDetailsParcelize::mapToDetails)
                        )
                        // Passes the bundle built by the EIM action from the mapped indoor and
                        // outdoor details instead of the EC model; either side is null when that
                        // sensor is absent.
                        navigateTo(direction.actionId, direction.arguments)
                    }
                    true
                }
        }
    }

    // Service reminders and about thermostat stay enabled whatever the flag is.
    private fun setPreferencesEnabled(enabled: Boolean) {
        thermostatDisplayOptionsPreference?.isEnabled = enabled
        advancedSystemSettingsPreference?.isEnabled = enabled
        serviceRemindersPreference?.isEnabled = true
        nameLocationAndTimePreference?.isEnabled = enabled
        contractorInfoPreference?.isEnabled = enabled
        energySavingsProgramsPreference?.isEnabled = enabled
        aboutThermostatPreference?.isEnabled = true
    }

    // Navigates only while this fragment is still the current destination.
    private fun navigateTo(@IdRes destinationId: Int, bundle: Bundle?) {
        // A second tap that arrives after navigation has already started would otherwise run an
        // action from a destination that does not own it, which NavController rejects with an
        // exception.
        findNavController().currentDestination?.takeIf { it.id == R.id.settingsPreferenceFragment }
            ?.let { findNavController().navigate(destinationId, bundle) }
    }
}
