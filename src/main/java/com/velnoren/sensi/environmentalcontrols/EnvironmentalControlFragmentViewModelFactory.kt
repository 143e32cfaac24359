/*
 * Lets ViewModelProvider build an EnvironmentalControlFragmentViewModel; every create call passes
 * the same thermostat Observable instance held by this factory, whatever class is requested.
 */
package com.velnoren.sensi.environmentalcontrols

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velnoren.sensi.thermostat.Thermostat
import io.reactivex.Observable

class EnvironmentalControlFragmentViewModelFactory(
    private val thermostatObservable: Observable<Thermostat>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EnvironmentalControlFragmentViewModel(thermostatObservable) as T
    }
}
