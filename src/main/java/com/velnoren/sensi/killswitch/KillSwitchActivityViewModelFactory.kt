/*
 * Hands ViewModelProvider a KillSwitchViewModel built around the given warning, whatever class is
 * asked for. The unchecked cast holds only when the request is for KillSwitchViewModel.
 */
package com.velnoren.sensi.killswitch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velnoren.sensi.util.wrappers.AppUnsupportedWarning

class KillSwitchActivityViewModelFactory(private val warning: AppUnsupportedWarning) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return KillSwitchViewModel(warning = warning) as T
    }
}
