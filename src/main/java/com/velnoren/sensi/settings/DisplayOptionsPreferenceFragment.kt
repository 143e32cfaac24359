/*
 * Shows four display settings for the thermostat whose id comes in the fragment arguments, and
 * writes user changes back to that thermostat's settings model. onCreatePreferences hides every
 * preference, then, through the connection returned by connector, subscribes to the thermostat
 * stream for that id on the main thread. Each emission fills in and reveals the preferences that
 * have values and reinstalls the change listeners. onDestroy disposes the subscription and unbinds
 * the connection; build instances with create so the id argument exists.
 */
package com.velnoren.sensi.settings

import android.os.Bundle
import android.support.v7.preference.ListPreference
import android.support.v7.preference.Preference
import android.support.v7.preference.PreferenceFragmentCompat
import android.support.v7.preference.SwitchPreferenceCompat
import android.content.ServiceConnection
import com.velnoren.sensi.R
import com.velnoren.sensi.connector
import com.velnoren.sensi.thermostat.IThermostat
import com.velnoren.sensi.util.observables.getThermostat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class DisplayOptionsPreferenceFragment : PreferenceFragmentCompat() {

    private var awsSubscription: Disposable? = null
    private var socketServiceConnection: ServiceConnection? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.display_option_preference, rootKey)
        // The !! throws if the fragment was not built through create, which stores the id under
        // this key.
        val icdid: String = arguments!!.getString(ICDID_ARGUMENT_KEY)
        val backLightPref = findPreference("continuous_backlight") as SwitchPreferenceCompat
        val showHumidityPref = findPreference("display_humidity") as SwitchPreferenceCompat
        val showTimePref = findPreference("display_time") as SwitchPreferenceCompat
        val tempScalePref = findPreference("display_scale") as ListPreference

        // hide the preferences while we wait for the network
        backLightPref.isVisible = false
        showHumidityPref.isVisible = false
        showTimePref.isVisible = false
        tempScalePref.isVisible = false

        // The subscription is kept in a field so onDestroy can dispose it.
        socketServiceConnection = connector(context, true) { thermostatNetworkService ->
            awsSubscription = getThermostat(thermostatNetworkService.thermostatCollectionModel.observable, icdid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { thermostat: IThermostat ->

                    backLightPref.setPreferenceValue(thermostat.settingsModel.continuousBacklight) { fpref: SwitchPreferenceCompat, value: Boolean -> fpref.isChecked = value }
                    // A null setting leaves its preference hidden rather than showing a stale or
                    // default value.
                    showHumidityPref.setPreferenceValue(thermostat.settingsModel.displayHumidity) { fpref: SwitchPreferenceCompat, value: Boolean -> fpref.isChecked = value }
                    showTimePref.setPreferenceValue(thermostat.settingsModel.displayTime) { fpref: SwitchPreferenceCompat, value: Boolean -> fpref.isChecked = value }
                    tempScalePref.setPreferenceValue(thermostat.settingsModel.displayScale) { fpref: ListPreference, value: String -> fpref.value = value }

                    // Listeners are replaced on every emission, so they always write to the most
                    // recent thermostat object; returning true lets the preference keep the new
                    // value.
                    backLightPref.setOnPreferenceChangeListener { preference: Preference?, o: Any? ->
                        thermostat.settingsModel.continuousBacklight = o as Boolean
                        true
                    }
                    showHumidityPref.setOnPreferenceChangeListener { preference: Preference?, o: Any? ->
                        thermostat.settingsModel.displayHumidity = o as Boolean
                        true
                    }
                    showTimePref.setOnPreferenceChangeListener { preference: Preference?, o: Any? ->
                        thermostat.settingsModel.displayTime = o as Boolean
                        true
                    }
                    // A ListPreference reports its new value as a String, unlike the switches
                    // above, which report a Boolean.
                    tempScalePref.setOnPreferenceChangeListener { preference: Preference?, o: Any? ->
                        thermostat.settingsModel.displayScale = o as String
                        true
                    }
                }
        }
    }

    /**
     * Hides the preference, then shows it only once a non-null value has been applied; for
     * example, if displayHumidity is null it stays hidden, and a later emission with true checks
     * it and makes it visible.
     */
    fun <T : Preference, V : Any> T.setPreferenceValue(value: V?, apply: (p: T, v: V) -> Unit) {
        this.isVisible = false
        value?.let {
            apply(this, it)
            this.isVisible = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The connection is null if onCreatePreferences never ran, so unbinding is skipped in that
        // case.
        awsSubscription?.dispose()
        if (socketServiceConnection != null) {
            context?.unbindService(socketServiceConnection!!)
        }
    }

    companion object {

        private val ICDID_ARGUMENT_KEY = "icdid"

        @JvmOverloads
        fun create(icdid: String): DisplayOptionsPreferenceFragment {
            val fragment = DisplayOptionsPreferenceFragment()
            val args = Bundle()
            args.putCharSequence(ICDID_ARGUMENT_KEY, icdid)
            fragment.arguments = args
            return fragment
        }
    }
}
