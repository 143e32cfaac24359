package com.velnoren.sensi.smartintegrations.integrationacknowledgement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velnoren.shared.mobileaccountlink.MobileAccountLinkingViewModel
import com.velnoren.shared.restclient.apis.MobileAccountLinkingApi

/**
 * ViewModel factory for MobileAccountLinkingViewModel.
 *
 * The api is provided to the constructor and handed to the ViewModel.
 */
class AccountLinkingViewModelFactory(private val accountLinkingApi: MobileAccountLinkingApi) :
    ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always builds a MobileAccountLinkingViewModel, so the cast to T holds
     * only when that class is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return MobileAccountLinkingViewModel(accountLinkingApi) as T
    }
}
