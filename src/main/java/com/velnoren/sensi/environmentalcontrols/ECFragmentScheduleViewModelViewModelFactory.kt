/*
 * Lets ViewModelProvider build an ECFragmentScheduleViewModel bound to the one icdId given to this
 * factory.
 */
package com.velnoren.sensi.environmentalcontrols

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ECFragmentScheduleViewModelViewModelFactory(
    private val icdId: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is not consulted; the result is cast to T.
        return ECFragmentScheduleViewModel(icdId) as T
    }
}
