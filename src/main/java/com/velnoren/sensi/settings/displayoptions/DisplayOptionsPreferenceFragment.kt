package com.velnoren.sensi.settings.displayoptions

import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import arrow.core.None
import arrow.core.Some
import com.velnoren.sensi.R
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.settings.systemsettings.showMaterialListPreferenceDialogIfKeyMatches
import com.velnoren.sensi.util.extensions.requiresIcdId
import com.velnoren.shared.helpers.ThermostatModelNumberHelper
import com.velnoren.shared.helpers.ThermostatType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

/**
 * Swaps the 12/24-hour list choices for light switches once the device's model number arrives from
 * the service-state stream.
 */
class DisplayOptionsPreferenceFragment : PreferenceFragmentCompat(), DIAware {

    override val di: DI by closestDI()

    private val serviceStateModel: NetworkServiceModel by instance()

    private val thermostatModelNumberHelper = ThermostatModelNumberHelper()

    private val disposables = CompositeDisposable()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.display_option_preference, rootKey)
        // With no ICD id nothing is subscribed, so the list keeps the entries inflated from the
        // XML.
        requiresIcdId {
            when (it) {
                None -> {
                } // ignore
                is Some -> {
                    serviceStateModel.getServiceStateUpdates(it.element)
                        .map { state ->
                            val list = state.aggregatedState.groupedState.firstOrNull()?.data
                            val dataString = list?.firstOrNull { item -> item.name == "modelNumber" }
                                ?.valueString

                            thermostatModelNumberHelper.getThermostatTypeFromModelNumber(dataString)
                        }
                        .map { type: ThermostatType ->
                            // If we are a lightswitch then only display option is 12h versus 24h
                            val entriesId =
                                if (type == ThermostatType.LightSwitch) R.array.twelve_twentyfour_hour_display_entries_lightswitch else R.array.twelve_twentyfour_hour_display_entries
                            // Entries and values are picked by the same check so the two arrays
                            // stay index-aligned.
                            val values =
                                if (type == ThermostatType.LightSwitch) R.array.twelve_twentyfour_hour_display_values_lightswitch else R.array.twelve_twentyfour_hour_display_values
                            // Throws if the "12or24" key is absent from display_option_preference.
                            preferenceManager.findPreference<ListPreference>("12or24")!!
                                .apply {
                                    entries = resources.getStringArray(entriesId)
                                    entryValues = resources.getStringArray(values)
                                }
                        }
                        .subscribe()
                        .addTo(disposables)
                }
            }
        }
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
