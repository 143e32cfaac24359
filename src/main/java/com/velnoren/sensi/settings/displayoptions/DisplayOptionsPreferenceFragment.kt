package com.velnoren.sensi.settings.displayoptions

import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.velnoren.sensi.R
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.settings.systemsettings.showMaterialListPreferenceDialogIfKeyMatches
import com.velnoren.sensi.util.extensions.requiresIcdId
import com.velnoren.shared.helpers.ThermostatModelNumberHelper
import com.velnoren.shared.wirepicker.configuration.SensiType
import com.velnoren.sensi.thermostat.IThermostatInfo
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.util.observables.getConnectedThermostat
import androidx.preference.SwitchPreference
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import timber.log.Timber
import unnamed.DisplayPreferenceChangeListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

/**
 * The display options of one thermostat: each row is shown with the thermostat's value when it
 * reports one, and each change is written to the thermostat.
 */
class DisplayOptionsPreferenceFragment : PreferenceFragmentCompat(), DIAware {

    override val di: DI by closestDI()

    private val serviceStateModel: NetworkServiceModel by instance()

    private val thermostatModelNumberHelper = ThermostatModelNumberHelper()

    private val disposables = CompositeDisposable()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.display_option_preference, rootKey)
        // With no ICD id nothing is subscribed, and the preferences stay hidden.
        requiresIcdId { icdId ->
            val continuousBacklight = findPreference<SwitchPreference>("continuous_backlight")!!
            val displayHumidity = findPreference<SwitchPreference>("display_humidity")!!
            val displayTime = findPreference<SwitchPreference>("display_time")!!
            val displayScale = findPreference<ListPreference>("display_scale")!!
            listOf(continuousBacklight, displayHumidity, displayTime, displayScale).forEach { it.isVisible = false }
            val thermostat = serviceStateModel.thermostatObservable.getConnectedThermostat(icdId)
            // combineLatest emits once both the thermostat and its info have arrived.
            Observable.combineLatest(
                thermostat,
                thermostat.flatMap { it.infoModel.thermostatInfoObservable },
                BiFunction { connected: Thermostat, info: IThermostatInfo -> connected to info }
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (connected, info) ->
                    show(continuousBacklight, connected.settingsModel.continuousBacklight)
                    show(displayTime, connected.settingsModel.displayTime)
                    displayScale.isVisible = false
                    connected.settingsModel.displayScale?.let {
                        displayScale.value = it
                        displayScale.isVisible = true
                    }
                    // Each change is written to the thermostat; the second argument picks the setting.
                    continuousBacklight.onPreferenceChangeListener = DisplayPreferenceChangeListener(connected, 1)
                    displayTime.onPreferenceChangeListener = DisplayPreferenceChangeListener(connected, 2)
                    displayScale.onPreferenceChangeListener = DisplayPreferenceChangeListener(connected, 3)
                    // A LITE thermostat has no humidity display, so that row is left alone.
                    if (thermostatModelNumberHelper.getProductType(info.modelNumber ?: "") != SensiType.LITE) {
                        show(displayHumidity, connected.settingsModel.displayHumidity)
                        displayHumidity.onPreferenceChangeListener = DisplayPreferenceChangeListener(connected, 0)
                    }
                }, Timber::e)
                .addTo(disposables)
        }
    }

    /** Shows the switch with the thermostat's value, or hides it when the thermostat reports none. */
    private fun show(preference: SwitchPreference, value: Boolean?) {
        preference.isVisible = value != null
        value?.let { preference.isChecked = it }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the stream so later state updates no longer rewrite the preference after the
        // fragment is gone.
        disposables.clear()
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        this.showMaterialListPreferenceDialogIfKeyMatches(preference)
    }
}
