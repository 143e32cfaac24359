/*
 * Always builds an UpdateFormFragmentViewModel from the stored icdId and reminder, whatever
 * modelClass asks for, so the unchecked cast holds only when that type is requested.
 */
package com.velnoren.sensi.servicereminders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.velnoren.sensi.api.servicereminders.ServiceReminder

class UpdateViewModelFactory(
    private val icdId: String,
    private val serviceReminder: ServiceReminder
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return UpdateFormFragmentViewModel(icdId, serviceReminder) as T
    }
}
