/*
 * Builds an AppstoreIconViewModel from the injected endpoint with its default io scheduler;
 * modelClass is not checked, so the cast holds only when callers ask for that class.
 */
package com.velnoren.sensi.smartintegrations.integrationacknowledgement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velnoren.sensi.api.endpoints.AppstoreEndpoint

class AppstoreIconViewModelFactory(
    private val appstoreEndpoint: AppstoreEndpoint
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return AppstoreIconViewModel(appstoreEndpoint) as T
    }
}
