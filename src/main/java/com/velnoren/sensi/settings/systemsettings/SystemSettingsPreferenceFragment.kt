/*
 * Shows a thermostat's system settings as an androidx preference screen. onCreatePreferences
 * inflates the XML hierarchy first. onViewCreated then looks up each category and preference by
 * key, casts each to its expected type and hands them all, with the fragment, to a
 * SettingsObserver passed to requiresIcdId. navigateTo moves to another destination only while
 * this fragment is the current one. Preference dialogs go through
 * showMaterialListPreferenceDialogIfKeyMatches instead of the library default, and the disposables
 * container is cleared both at view teardown and at fragment destruction.
 */
package com.velnoren.sensi.settings.systemsettings

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.velnoren.sensi.R
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.util.extensions.requiresIcdId
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import timber.log.Timber
import unnamed.SettingsObserver

class SystemSettingsPreferenceFragment : PreferenceFragmentCompat(), DIAware {

    /**
     * Kodein resolves the nearest DI container from the enclosing fragment, activity or
     * application, lazily on first use; instance() below draws from it.
     */
    override val di by closestDI()
    /**
     * Resolved lazily through di on first read, so the DI container must be reachable by then.
     */
    val networkServiceModel: NetworkServiceModel by instance()
    /**
     * clear() disposes the held subscriptions but, unlike dispose(), leaves the container open, so
     * subscriptions added after a view is rebuilt still work.
     */
    val disposables = CompositeDisposable()

    /**
     * Reading this before anything assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SystemSettingsPreferenceViewModel

    /**
     * Takes a destination or action id plus an optional argument Bundle; a null bundle navigates
     * with no arguments.
     */
    fun navigateTo(
        @IdRes destinationId: Int,
        bundle: Bundle?
    ) {
        // Get a reference to our NavController
        val navController: NavController? = findNavController()

        // Only navigate while this fragment is the current destination
        val destinationIsCurrentFragment =
            navController?.currentDestination?.id == R.id.systemSettingsPreferenceFragment

        // The current-destination check stops a repeated call, such as a double tap, after the
        // first call has already left this screen; navigate would throw IllegalArgumentException
        // for an action the new destination does not own, so the call is dropped instead.
        navController?.let {
            if (destinationIsCurrentFragment) {
                // Perform the navigation action
                // and pass along any Bundle we may have
                it.navigate(destinationId, bundle)
            }
        }
    }

    /**
     * The library calls this during onCreate, before onViewCreated, so every findPreference lookup
     * there finds an inflated hierarchy; a non-null rootKey roots the screen at the nested
     * PreferenceScreen with that key.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.system_settings_preference_screen, rootKey)
    }

    /**
     * Clears before super so no subscription outlives the fragment.
     */
    override fun onDestroy() {
        Timber.d("SystemSettingsPreferenceFragment.onDestroy")
        disposables.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // onViewCreated subscribes again for the next view.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * super is not called, so the library's default dialog is never shown from here; whether any
     * dialog appears is left to the helper.
     */
    override fun onDisplayPreferenceDialog(preference: Preference) {
        showMaterialListPreferenceDialogIfKeyMatches(preference)
    }

    /**
     * Runs on every view creation, so after a return from the back stack the lookups and the
     * observer are built again for the new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("SystemSettingsPreferenceFragment.onViewCreated")

        // Each key must exist in system_settings_preference_screen with the stated type: a missing
        // key makes findPreference return null and the cast to a non-null type throws, and a
        // different preference class throws ClassCastException, both crashing here.
        val keypadLockoutHeader: PreferenceCategory =
            findPreference<Preference>("keypad_lockout_preference_header") as PreferenceCategory
        val keyPadLockout: SwitchPreference = findPreference<Preference>("key_pad_lockout") as SwitchPreference
        val humidificationControlGroup: PreferenceCategory =
            findPreference<Preference>("humidity_control_group") as PreferenceCategory
        // Casting only to Preference accepts any preference subclass under this key, whereas the
        // list and switch casts need those exact classes.
        val humidificationSettings: Preference = findPreference<Preference>("humidification_settings") as Preference
        val humidificationHeader: PreferenceCategory =
            findPreference<Preference>("humidification_header") as PreferenceCategory

        val dehumidificationSettings: Preference =
            findPreference<Preference>("dehumidification_settings") as Preference
        val dehumidificationHeader: PreferenceCategory =
            findPreference<Preference>("dehumidification_header") as PreferenceCategory

        val cycleRatePreferenceHeader: PreferenceCategory =
            findPreference<Preference>("cycle_rate_preference_header") as PreferenceCategory

        val heatCycleRateGroup: PreferenceCategory =
            findPreference<Preference>("heat_cycle_rate_category") as PreferenceCategory
        val heatCycleRate: ListPreference = findPreference<Preference>("heat_cycle_rate") as ListPreference

        val coolCycleRateGroup: PreferenceCategory =
            findPreference<Preference>("cool_cycle_rate_category") as PreferenceCategory
        val coolCycleRate: ListPreference = findPreference<Preference>("cool_cycle_rate") as ListPreference

        val auxCycleRateGroup: PreferenceCategory =
            findPreference<Preference>("aux_cycle_rate_category") as PreferenceCategory
        val auxCycleRate: ListPreference = findPreference<Preference>("aux_cycle_rate") as ListPreference

        val setPointLimitsCategory: PreferenceCategory =
            findPreference<Preference>("setpoint_limits_category") as PreferenceCategory
        val minCoolSetpointCategory: PreferenceCategory =
            findPreference<Preference>("min_cool_setpoint_category") as PreferenceCategory
        val minCoolSetpoint: Preference = findPreference<Preference>("min_cool_setpoint") as Preference
        val maxHeatSetpointCategory: PreferenceCategory =
            findPreference<Preference>("max_heat_setpoint_category") as PreferenceCategory
        val maxHeatSetpoint: Preference = findPreference<Preference>("max_heat_setpoint") as Preference

        val boostPreferenceHeader: PreferenceCategory =
            findPreference<Preference>("boost_preference_header") as PreferenceCategory

        // The boost toggles, like keypad lockout and AC protection, are cast to SwitchPreference,
        // so their keys must hold switches in the XML.
        val heatBoostGroup: PreferenceCategory =
            findPreference<Preference>("heat_boost_category") as PreferenceCategory
        val heatBoost: SwitchPreference = findPreference<Preference>("heat_boost") as SwitchPreference

        val coolBoostGroup: PreferenceCategory =
            findPreference<Preference>("cool_boost_category") as PreferenceCategory
        val coolBoost: SwitchPreference = findPreference<Preference>("cool_boost") as SwitchPreference

        val auxBoostGroup: PreferenceCategory =
            findPreference<Preference>("aux_boost_category") as PreferenceCategory
        val auxBoost: SwitchPreference = findPreference<Preference>("aux_boost") as SwitchPreference

        val offsetsPreferenceGroup: PreferenceCategory =
            findPreference<Preference>("offsets_preference_group") as PreferenceCategory
        val temperatureOffsetPreferenceCategory: PreferenceCategory = findPreference<Preference>(
            "temperature_offset_preference_category"
        ) as PreferenceCategory
        val temperatureOffsetPreference: Preference =
            findPreference<Preference>("temperature_offset_preference") as Preference

        val humidityOffsetPreferenceCategory: PreferenceCategory = findPreference<Preference>(
            "humidity_offset_preference_category"
        ) as PreferenceCategory
        val humidityOffsetPreference: Preference =
            findPreference<Preference>("humidity_offset_preference") as Preference
        val miscellaneousCategory: PreferenceCategory =
            findPreference<Preference>("miscellaneous_category") as PreferenceCategory
        val acProtection: SwitchPreference = findPreference<Preference>("ac_protection") as SwitchPreference
        val acPreferenceHeader: PreferenceCategory =
            findPreference<Preference>("ac_preference_header") as PreferenceCategory

        // Every preference is looked up before this single constructor call, so one failed lookup
        // stops the observer from being built at all; the arguments are positional and must stay
        // in the order SettingsObserver's constructor declares.
        requiresIcdId(
            SettingsObserver(
            this,
            keyPadLockout,
            humidificationSettings,
            dehumidificationSettings,
            humidityOffsetPreference,
            temperatureOffsetPreference,
            minCoolSetpoint,
            maxHeatSetpoint,
            auxCycleRate,
            coolCycleRate,
            heatCycleRate,
            auxBoost,
            coolBoost,
            heatBoost,
            acProtection,
            keypadLockoutHeader,
            humidificationHeader,
            dehumidificationHeader,
            humidificationControlGroup,
            offsetsPreferenceGroup,
            temperatureOffsetPreferenceCategory,
            humidityOffsetPreferenceCategory,
            setPointLimitsCategory,
            minCoolSetpointCategory,
            maxHeatSetpointCategory,
            cycleRatePreferenceHeader,
            auxCycleRateGroup,
            coolCycleRateGroup,
            heatCycleRateGroup,
            boostPreferenceHeader,
            auxBoostGroup,
            coolBoostGroup,
            heatBoostGroup,
            acPreferenceHeader,
            miscellaneousCategory
        ))
    }
}
