/*
 * Checks an incoming mobile account linking link and, when it is well formed, refreshes the user's
 * login before returning the link's parameters. The query parameters are checked first and the
 * login model refreshes only afterwards, so a malformed link never triggers a refresh. Every
 * failure path logs through Timber and returns a failure with no dialog message.
 */
package com.velnoren.sensi.smartintegrations.apptoappvalidators

import android.net.Uri

import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.login.LoginFailureEvent
import com.velnoren.sensi.login.LoginModelInterface
import com.velnoren.sensi.login.LoginSuccessEvent
import com.velnoren.sensi.smartintegrations.integrationacknowledgement.MobileAccountLinkingPayload

import kotlinx.coroutines.rx2.await

import org.kodein.di.instance

import timber.log.Timber

import unnamed.directDI

/**
 * The login model defaults to the instance from the application's dependency container, and a test
 * can pass its own.
 */
class MobileAccountLinkingValidator(
    private val loginModel: LoginModelInterface = SensiApplication.directDI().instance()
) : AppToAppResultValidator {

    override suspend fun validate(uri: Uri): AppToAppValidatorResult? {
        val client = MobileAccountLinkingClient.fromClientId(uri.getQueryParameter("client_id"))
        val responseType = uri.getQueryParameter("response_type")
        val redirectUri = uri.getQueryParameter("redirect_uri")
        return when {
            // A client id that is present but unknown also lands here, because fromClientId
            // returns null for it.
            client == null || responseType == null || redirectUri == null -> {
                // Timber.e returns Unit, so run only makes the failure the value of this branch.
                Timber.e("Missing field required for account linking").run {
                    AppToAppLinkValidationFailed()
                }
            }
            // Only "code" is accepted: response_type=token fails here even with every other field
            // present.
            responseType != "code" -> {
                Timber.e("Unsupported response type for account linking").run {
                    AppToAppLinkValidationFailed()
                }
            }
            else -> {
                try {
                    // The Rx refresh is awaited, and on success scope and state are copied as
                    // given and may be null.
                    val result = loginModel.refresh().await()
                    when (result) {
                        is LoginSuccessEvent -> {
                            MobileAccountLinkingValidated(
                                MobileAccountLinkingPayload(
                                    integrationType = client,
                                    responseType = responseType,
                                    redirectUri = redirectUri,
                                    scope = uri.getQueryParameter("scope"),
                                    state = uri.getQueryParameter("state")
                                )
                            )
                        }
                        is LoginFailureEvent -> {
                            Timber.e("Failed to refresh users tokens, required for account linking $result")
                            AppToAppLinkValidationFailed()
                        }
                    }
                } catch (e: Exception) {
                    // A thrown error during the refresh ends the same way as a failure event.
                    Timber.e("Unexpected error refreshing user tokens while attempting account linking $e")
                    AppToAppLinkValidationFailed()
                }
            }
        }
    }
}
