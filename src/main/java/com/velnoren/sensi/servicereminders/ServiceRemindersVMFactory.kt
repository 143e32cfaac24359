/*
 * Builds a ServiceRemindersViewModel for the given icdId and returns it, via an unchecked cast,
 * whatever model class is requested.
 */
package com.velnoren.sensi.servicereminders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class ServiceRemindersVMFactory(private val icdId: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ServiceRemindersViewModel(icdId) as T
    }
}
