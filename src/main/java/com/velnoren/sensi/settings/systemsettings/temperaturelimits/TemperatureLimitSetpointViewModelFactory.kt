/*
 * Builds a TemperatureLimitSetpointViewModel for the stored icdId and hands it back, via an
 * unchecked cast, regardless of which model class is requested.
 */
package com.velnoren.sensi.settings.systemsettings.temperaturelimits

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class TemperatureLimitSetpointViewModelFactory(private val icdId: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TemperatureLimitSetpointViewModel(icdId) as T
    }
}
