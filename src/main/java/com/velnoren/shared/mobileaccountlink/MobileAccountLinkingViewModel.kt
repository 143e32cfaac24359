/*
 * Links a mobile account to an outside client and reports the outcome as an event.
 * linkMobileAccount launches a coroutine that calls the API. A response carrying a redirect URI
 * becomes AccountLinkSuccess; a missing URI or any thrown error becomes AccountLinkFailed. Each
 * outcome is also logged and sent as an analytics event.
 */
package com.velnoren.shared.mobileaccountlink

import com.velnoren.shared.restclient.apis.MobileAccountLinkingApi
import com.velnoren.shared.restclient.models.MobileAccountLinkPayload
import com.velnoren.shared.util.SharedLogger
import com.velnoren.shared.viewmodel.CoroutineViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class MobileAccountLinkingViewModel(private val api: MobileAccountLinkingApi) : CoroutineViewModel() {

    sealed class LinkingResult

    data class AccountLinkSuccess(val redirectUri: String) : LinkingResult()
    data object AccountLinkFailed : LinkingResult()

    /**
     * With no replay and no buffer, an emission made while nobody collects is dropped, so the UI
     * must start collecting before it calls linkMobileAccount.
     */
    private val mutableLinkingResultFlow = MutableSharedFlow<LinkingResult>()
    val linkingResultFlow: SharedFlow<LinkingResult> = mutableLinkingResultFlow

    fun linkMobileAccount(clientId: String, responseType: String, redirectUri: String, state: String?, scope: String?) {

        SharedLogger.debug("MobileAccountLinkingViewModel.linkMobileAccount: Attempting to link account with client $clientId")

        // The call returns at once; the outcome arrives only through linkingResultFlow.
        coroutineScope.launch {
            try {
                val response = api.linkMobileAccount(clientId, responseType, redirectUri, state, scope)
                SharedLogger.debug("MobileAccountLinkingViewModel.linkMobileAccount: $response")
                // A payload without a redirect URI means the link was refused
                response.body().redirectUri?.also {
                    SharedLogger.debug("MobileAccountLinkingViewModel.linkMobileAccount: Successfully linked account with $clientId $redirectUri")
                    SharedLogger.firebaseEvent("Integration_Link_Success", mapOf("client_id" to clientId))
                    mutableLinkingResultFlow.emit(AccountLinkSuccess(it))
                } ?: response.body().also {
                    SharedLogger.error("MobileAccountLinkingViewModel.linkMobileAccount: Failed to link account ${it.error} ${it.message}")
                    SharedLogger.firebaseEvent("Integration_Link_Failed", mapOf("client_id" to clientId))
                    mutableLinkingResultFlow.emit(AccountLinkFailed)
                }
            } catch (t: Throwable) {
                SharedLogger.error("MobileAccountLinkingViewModel.linkMobileAccount: Unexpected error $t")
                SharedLogger.firebaseEvent("Integration_Link_Unexpected_Fail", mapOf("client_id" to clientId))
                mutableLinkingResultFlow.emit(AccountLinkFailed)
            }
        }
    }

}
