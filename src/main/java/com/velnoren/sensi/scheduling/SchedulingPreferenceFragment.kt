/*
 * Shows and edits one thermostat's control mode and early-start setting, and walks the user
 * through the location permissions needed before geofencing mode can be chosen. In onViewCreated
 * the fragment subscribes to the thermostat stream for the icdId from its navigation args. Each
 * emission rebinds the inner subscriptions and preference listeners to that thermostat's control
 * and settings models. Permission requests follow a fixed path: requestPermissionsObservable shows
 * a dialog, its OK button starts a launcher registered in onAttach, and the result callback either
 * asks for background location (Android 10+) or sets GEOFENCING. All subscriptions are released in
 * onDestroyView.
 */
package com.velnoren.sensi.scheduling

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.velnoren.emersonthermostat.VersionProvider
import com.velnoren.sensi.ControlModelErrorConsumerArgs
import com.velnoren.sensi.R
import com.velnoren.sensi.api.events.ControlMode
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.storage.SharedPrefsBase
import com.velnoren.sensi.thermostat.ConnectionStatus
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.util.CurrentUserPrefs
import com.velnoren.sensi.util.SupportedServices
import com.velnoren.sensi.util.extensions.navigateSafely
import com.velnoren.sensi.util.observables.getThermostat
import com.velnoren.sensi.util.observables.onMainThread
import com.velnoren.sensi.util.permissions.IPermissionHelperWrapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.factory
import org.kodein.di.instance
import timber.log.Timber

class SchedulingPreferenceFragment : PreferenceFragmentCompat(), DIAware {

    override val di by closestDI()

    private val permissionHelperWrapper: IPermissionHelperWrapper by instance()
    private val supportedServices: SupportedServices by instance()
    private val versionProvider: VersionProvider by instance()
    private val controlModelErrorConsumerFactory: (ControlModelErrorConsumerArgs) -> ControlModelErrorConsumer by factory()
    private val serviceStateModel: NetworkServiceModel by instance()

    /**
     * Reassigned on every thermostat emission; enableGeofencingControlMode checks isInitialized
     * because a permission result could be delivered before any thermostat has been emitted.
     */
    lateinit var thermostat: Thermostat
    private val args: SchedulingPreferenceFragmentArgs by navArgs()
    private var thermostatDisposable: Disposable? = null
    /**
     * Kept apart from disposables, so the clear() at the start of each emission does not touch it;
     * it is disposed and replaced explicitly instead.
     */
    private var errorDisposable: Disposable? = null
    private var foregroundPermissionLauncher: ActivityResultLauncher<Boolean>? = null
    /**
     * Registered only on Android 10 and above and otherwise stays null, in which case
     * onRequestBackgroundClicked does nothing.
     */
    private var backgroundPermissionLauncher: ActivityResultLauncher<Boolean>? = null
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Resolved on first use, which must come after setPreferencesFromResource; the cast throws if
     * the loaded XML has no preference with this key, so both screen resources need it.
     */
    private val editSchedulePreference: Preference by lazy {
        findPreference<Preference>(EDIT_SCHEDULE_PREFERENCE) as Preference
    }
    private val earlyStartPreference: SwitchPreference by lazy {
        findPreference<SwitchPreference>(EARLY_START_PREFERENCE) as SwitchPreference
    }

    /**
     * On Android 10+, a foreground grant alone is not enough, so a second dialog asks for
     * background location with requireStep=true; below Android 10 the grant enables geofencing
     * directly.
     */
    private fun onForegroundPermissionResult(wasGranted: Boolean) {
        Timber.v("SchedulingPreferenceFragment.foregroundPermissionContract result: $wasGranted")
        if (wasGranted) {
            if (versionProvider.isAndroid10AndAbove())
                showBackgroundLocationDialog(true)
            else
                enableGeofencingControlMode()
        } else {
            showGeofencingEnableFailedDialog()
        }
    }

    private fun onBackgroundPermissionResult(wasGranted: Boolean) {
        Timber.v("SchedulingPreferenceFragment.backgroundPermissionContract result: $wasGranted")
        if (wasGranted) {
            enableGeofencingControlMode()
        } else {
            showGeofencingEnableFailedDialog()
        }
    }
    
    private fun onEditScheduleClicked(preference: Preference): Boolean {
        // navigateSafely is given this fragment's destination id; when it returns null, the safe
        // call skips navigation.
        findNavController().navigateSafely(R.id.scheduling_preference_fragment)?.navigate(
            SchedulingPreferenceFragmentDirections
                .actionSchedulingToAvailableScheduleTypes(
                    icdId = args.icdId,
                    scale = args.scale
                )
        )
        // Returning true marks the click as handled.
        return true
    }

    private fun onRequestBackgroundClicked(dialog: DialogInterface, which: Int) {
        backgroundPermissionLauncher?.apply {
            permissionHelperWrapper.requestBackgroundLocationPermissions(this)
        }
    }

    private fun onRequestForegroundClicked(dialog: DialogInterface, which: Int) {
        foregroundPermissionLauncher?.apply {
            permissionHelperWrapper.requestForegroundLocationPermissions(this)
        }
    }

    /**
     * True only when the thermostat's geofencingDevices map contains this phone's device id from
     * shared prefs; a detached fragment or a null map yields false.
     */
    fun isDeviceGeofenced(thermostat: Thermostat): Boolean {
        activity?.let {
            return thermostat.geofencingDevices?.containsKey(CurrentUserPrefs(SharedPrefsBase(it)).getDeviceId())
                ?: false
        }
        return false
    }

    fun enableGeofencingControlMode() {
        if (this::thermostat.isInitialized) {
            thermostat.controlModel.setControlMode(ControlMode.GEOFENCING)
        } else {
            Timber.e("Unable to set control mode as thermostat is not initialized")
        }
    }

    fun showGeofencingEnableFailedDialog() {
        activity?.let {
            AlertDialog.Builder(it)
                .setTitle(it.getString(R.string.failed_enable_geofencing_title))
                .setMessage(it.getString(R.string.failed_enable_geofencing_message))
                .setPositiveButton(it.getString(R.string.ok_label), null)
                .show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Launchers are created here, before the view and before any dialog can need them; each
        // result is routed to the matching handler.
        foregroundPermissionLauncher = permissionHelperWrapper.registerForPermissionsResult(this) {
            onForegroundPermissionResult(it)
        }
        if (versionProvider.isAndroid10AndAbove())
            backgroundPermissionLauncher = permissionHelperWrapper.registerForPermissionsResult(this) {
                onBackgroundPermissionResult(it)
            }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {

        // supportsGPS returns a nullable Boolean, so null is treated like false and the other
        // screen resource is loaded; only the GPS screen gets the custom dialog layout on the
        // list.
        if (supportedServices.supportsGPS(context) == true) {
            setPreferencesFromResource(R.xml.programmability_preference_screen, rootKey)
            (findPreference<ListPreference>(PROGRAMMABILITY_LIST_PREFERENCE) as ListPreference).setDialogLayoutResource(R.layout.geofencing_description)
        } else {
            setPreferencesFromResource(R.xml.no_geo_programmability_preference_screen, rootKey)
        }

        editSchedulePreference.setOnPreferenceClickListener { preference -> onEditScheduleClicked(preference) }
    }

    override fun onDestroyView() {
        // Both the outer stream and the per-thermostat subscriptions are dropped, so no callback
        // touches preferences after the view is gone.
        thermostatDisposable?.dispose()
        disposables.clear()
        errorDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val prefList = findPreference<ListPreference>(PROGRAMMABILITY_LIST_PREFERENCE) as ListPreference

        // Each emission replaces the thermostat, so the subscriptions from the previous one are
        // cleared before new ones are added.
        thermostatDisposable = serviceStateModel.thermostatObservable.getThermostat(args.icdId).onMainThread().subscribe {
            // Clear disposables when thermostat changes
            disposables.clear()

            thermostat = it
            // An offline thermostat disables the whole screen and gets no new subscriptions or
            // listeners.
            preferenceScreen.isEnabled = it.connectionStatus == ConnectionStatus.ONLINE
            if (it.connectionStatus == ConnectionStatus.ONLINE) {
                disposables.add(
                    it.controlModel.controlModeObservable.onMainThread().subscribe(
                        { controlMode ->
                            if (controlMode == ControlMode.GEOFENCING && !isDeviceGeofenced(it)) {
                                prefList.value = ControlMode.OFF.name
                            } else {
                                prefList.value = controlMode.name
                            }
                        },
                        { throwable -> Timber.e(throwable, "SchedulingPreferenceFragment.thermostat.controlModel.controlModeObservable") })
                )
                // The previous error subscription is disposed before the new consumer is attached,
                // so only one consumer stays active.
                errorDisposable?.dispose()
                errorDisposable = it.controlModel.errorObservable.onMainThread().subscribe(
                    controlModelErrorConsumerFactory(ControlModelErrorConsumerArgs(requireContext(), args.icdId))
                )

                disposables.add(
                    it.controlModel.requestPermissionsObservable.onMainThread().subscribe(
                        {
                            // Fine location is checked first and leads to the foreground dialog;
                            // only when it is granted, on Android 10+, are the remaining
                            // permissions checked, giving the background dialog with
                            // requireStep=false.
                            if (!permissionHelperWrapper.isFineLocationsPermissionGranted())
                                showForegroundLocationDialog()
                            else if (versionProvider.isAndroid10AndAbove() && !permissionHelperWrapper.isNeededLocationPermissionsGranted())
                                // Require background location or will not be able to enable geofencing.
                                showBackgroundLocationDialog(false)
                        },
                        { throwable -> Timber.e(throwable, "SchedulingPreferenceFragment.thermostat.controlModel.requestPermissionsObservable") })
                )

                // A null early-start value hides the switch; otherwise its checked state is set
                // from the model.
                earlyStartPreference.isVisible = it.settingsModel.getEarlyStart() != null
                it.settingsModel.getEarlyStart()?.let { earlyStart ->
                    earlyStartPreference.isChecked = earlyStart
                }

                // A SwitchPreference delivers a Boolean, so the cast holds; returning true lets
                // the switch keep its new state.
                earlyStartPreference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, v ->
                    it.settingsModel.setEarlyStart(v as Boolean)
                    true
                }

                // List entry values must be ControlMode names, or valueOf throws
                // IllegalArgumentException; returning true shows the choice at once, and the next
                // controlModeObservable value sets the list again.
                prefList.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, v ->
                    it.controlModel.setControlMode(ControlMode.valueOf(v.toString()))
                    true
                }
            }
        }
    }

    /**
     * requireStep only picks the title: true after a foreground grant, false when the control
     * model asks.
     */
    fun showBackgroundLocationDialog(requireStep: Boolean) {
        activity?.let {
            AlertDialog.Builder(it)
                .setTitle(if (requireStep) R.string.background_location_required_step else R.string.background_location_required_no_step)
                .setMessage(R.string.background_location_permission_request_message)
                .setPositiveButton(it.getString(R.string.ok_label), { dialog, which ->
                    onRequestBackgroundClicked(dialog, which)
                })
                .show()
        }
    }

    fun showForegroundLocationDialog() {
        activity?.let {
            val titleId: Int
            val messageId: Int
            // The highest API level is checked first because isAndroid10AndAbove is also true on
            // 12+; for example, an Android 12 phone gets the api_31 strings, and an Android 11
            // phone gets the api_29 strings.
            if (versionProvider.isAndroid12AndAbove()) {
                titleId = R.string.foreground_location_required_api_31
                messageId = R.string.foreground_location_permission_request_message_api_31
            } else if (versionProvider.isAndroid10AndAbove()) {
                titleId = R.string.foreground_location_required_api_29
                messageId = R.string.foreground_location_permission_request_message_api_29
            } else {
                titleId = R.string.foreground_location_required
                messageId = R.string.foreground_location_permission_request_message
            }

            AlertDialog.Builder(it)
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(it.getString(R.string.ok_label), { dialog, which ->
                    onRequestForegroundClicked(dialog, which)
                })
                .show()
        }
    }

    /**
     * These keys must match the keys in both preference XML resources, since the lookups cast
     * their results and throw when a key is missing.
     */
    companion object {
        private const val PROGRAMMABILITY_LIST_PREFERENCE = "programmability_preference"
        private const val EDIT_SCHEDULE_PREFERENCE = "edit_schedule"
        private const val EARLY_START_PREFERENCE = "early_start"
    }
}
