/*
 * Creates an OffsetPreferenceViewModel for one icdId with its default dependencies.
 */
package com.velnoren.sensi.settings.systemsettings.offset

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import timber.log.Timber

class OffsetViewModelFactory(private val icdId: String) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored. Requesting any other ViewModel type fails with ClassCastException
     * where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        Timber.d("OffsetViewModelFactory.create:")
        @Suppress("UNCHECKED_CAST")
        return OffsetPreferenceViewModel(icdId = icdId) as T
    }
}
