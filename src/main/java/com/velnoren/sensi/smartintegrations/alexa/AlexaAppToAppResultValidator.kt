/*
 * Turns the redirect URI of an app-to-app account-linking flow into an AppToAppValidatorResult.
 * validate switches to the injected context, IO by default, and tries three checks in order: the
 * state parameter against the one kept in storage, then an error parameter, then a code parameter
 * exchanged through the login endpoint. The first check that yields a result wins, and a URI with
 * a matching state but neither error nor code fails.
 */
package com.velnoren.sensi.smartintegrations.alexa

import android.net.Uri
import com.common.IAnalyticsWrapper
import com.common.Storage
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.endpoints.AmazonLoginCode
import com.velnoren.sensi.api.endpoints.LoginWithAmazonEndpoint
import com.velnoren.sensi.smartintegrations.AlexaFailedValidation
import com.velnoren.sensi.smartintegrations.AppToAppResultValidator
import com.velnoren.sensi.smartintegrations.AppToAppValidatorResult
import com.velnoren.sensi.smartintegrations.SuccessfullyValidated
import com.velnoren.sensi.smartintegrations.UserDeniedAccess
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kodein.di.direct
import org.kodein.di.instance
import timber.log.Timber

/**
 * Defaults are resolved from the application's DI container when the validator is constructed.
 */
class AlexaAppToAppResultValidator(
    private val storage: Storage = SensiApplication.applicationInstance.di.direct.instance(),
    private val amazonEndpoint: LoginWithAmazonEndpoint = SensiApplication.applicationInstance.di.direct.instance(),
    private val analyticsWrapper: IAnalyticsWrapper = SensiApplication.applicationInstance.di.direct.instance(),
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) : AppToAppResultValidator {
    override suspend fun validate(uri: Uri): AppToAppValidatorResult = withContext(coroutineContext) {
        // A state mismatch ends the chain here, so a mismatched redirect never reaches the login
        // endpoint.
        uri.validateAlexaAppToAppResult(storage)
            ?: uri.getQueryParameter("error")
                ?.let { validationError ->
                    return@let when (validationError) {
                        "access_denied" -> {
                            // Only the exact value access_denied maps to UserDeniedAccess; any
                            // other error is a plain failure.
                            UserDeniedAccess
                        }
                        else -> {
                            AlexaFailedValidation
                        }
                    }
                }
            ?: uri.getQueryParameter("code")
                ?.let {
                    Timber.d("AlexaAppToAppResultValidator: Before")
                    // If this call throws, the exception leaves validate rather than becoming
                    // AlexaFailedValidation.
                    val sensiLoginWithAmazonResponse = amazonEndpoint.loginWithAmazon(AmazonLoginCode(it))
                    Timber.d("AlexaAppToAppResultValidator: After")

                    if (sensiLoginWithAmazonResponse.isSuccessful) {
                        Timber.d("AlexaAppToAppResultValidator: Login with Amazon Successful!")
                        analyticsWrapper.addEvent("AlexaAppToApp_Linking_Successful")
                        // Returning from withContext skips the trailing elvis fallback.
                        return@withContext SuccessfullyValidated
                    } else {
                        // errorBody may be null, so the logged message can be null.
                        val message = sensiLoginWithAmazonResponse.errorBody()?.string()
                        Timber.d("AlexaAppToAppResultValidator: Login with Amazon Failed with error $message")
                        analyticsWrapper.addEvent(
                            "AlexaAppToApp_Linking_Failed",
                            mapOf("error" to message)
                        )
                        return@withContext AlexaFailedValidation
                    }

                }
            ?: AlexaFailedValidation
    }
}

/**
 * Gives AlexaFailedValidation on mismatch, else null. A missing received state counts as a
 * mismatch.
 */
private fun Uri.validateAlexaAppToAppResult(storage: Storage): AppToAppValidatorResult? {
    val receivedState = getQueryParameter("state")
    val sharedPrefState: String? =
        storage.getStringValue("alexa_generated_state")
    // Example: stored abc and received abc give null, so validate continues; received abd fails. A
    // null stored value fails every received state.
    if (receivedState == null || receivedState != sharedPrefState) {
        return AlexaFailedValidation
    }
    return null
}
