/*
 * Builds SchedulingModeViewModel for ViewModelProvider, since the view model needs the thermostat
 * id, scale and network service model as constructor arguments; any other requested class throws
 * IllegalArgumentException.
 */
package com.velnoren.sensi.scheduling_v2.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.velnoren.sensi.dashboard.NetworkServiceModelInterface

class SchedulingModeViewModelFactory(
    private val icdId: String,
    private val scale: String,
    private val networkServiceModel: NetworkServiceModelInterface,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches a request for a supertype, such as ViewModel itself.
            modelClass.isAssignableFrom(SchedulingModeViewModel::class.java) -> {
                @Suppress("UNCHECKED_CAST")
                SchedulingModeViewModel(
                    icdId,
                    scale,
                    networkServiceModel,
                ) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
