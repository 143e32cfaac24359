/*
 * Ignores the requested class and always builds a SystemSettingsPreferenceViewModel over the
 * stored thermostat stream with the default computation scheduler; because of the unchecked cast,
 * a request for another ViewModel type fails only where the result is used.
 */
package com.velnoren.sensi.settings.systemsettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velnoren.sensi.thermostat.Thermostat
import io.reactivex.Observable
import timber.log.Timber

class SystemSettingsPreferenceViewModelFactory(
    private val thermostatObservable: Observable<Thermostat>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        Timber.d("SystemSettingsPreferenceViewModelFactory.create")
        @Suppress("UNCHECKED_CAST")
        return SystemSettingsPreferenceViewModel(thermostatObservable) as T
    }
}
