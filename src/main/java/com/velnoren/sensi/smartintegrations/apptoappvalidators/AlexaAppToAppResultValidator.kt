/*
 * Validates the redirect URI returned after Alexa account linking. If the URI is valid, it
 * exchanges the authorization code with the Login with Amazon endpoint. The checks run in a fixed
 * order: state match, then the error parameter, then presence of the code, then the network call.
 * The first check that fails decides the result. Every failure returns
 * AppToAppLinkValidationFailed. Only a success logs an analytics success event and returns
 * AppToAppLinkValidated with the success strings.
 */
package com.velnoren.sensi.smartintegrations.apptoappvalidators

import android.net.Uri
import com.common.IAnalyticsWrapper
import com.common.Storage
import com.velnoren.sensi.R
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.endpoints.AmazonLoginCode
import com.velnoren.sensi.api.endpoints.LoginWithAmazonEndpoint
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kodein.di.instance
import timber.log.Timber
import unnamed.getDi

class AlexaAppToAppResultValidator(
    private val storage: Storage = SensiApplication.getDi().instance(),
    private val amazonEndpoint: LoginWithAmazonEndpoint = SensiApplication.getDi().instance(),
    private val analyticsWrapper: IAnalyticsWrapper = SensiApplication.getDi().instance(),
    private val coroutineContext: CoroutineContext = Dispatchers.IO
): AppToAppResultValidator {

    /**
     * Shared dialog text for every failure except a user's access_denied.
     */
    private val errorMessage = ValidationErrorDialogMessage(R.string.alexa_linking_failed_title, R.string.alexa_linking_failed_message)

    override suspend fun validate(uri: Uri): AppToAppValidatorResult {
        // The work runs on the injected context, which is Dispatchers.IO by default. This keeps
        // the storage read and the endpoint call off the caller's thread.
        return withContext(coroutineContext) {
            val state = uri.getQueryParameter("state")
            val sentState = storage.getStringValue(Storage.ALEXA_GENERATED_STATE)
            // The state is checked first, so a redirect whose state differs from the one stored by
            // createUris is rejected before its error or code is read. A missing state fails even
            // when nothing was stored.
            if (state == null || state != sentState) {
                Timber.e("Alexa generated state mismatch")
                return@withContext AppToAppLinkValidationFailed(errorMessage)
            }

            val error = uri.getQueryParameter("error")
            if (error is String) {
                Timber.e("Error received on alexa intent result $error")
                // A user refusing access counts as a failure but carries no error message, unlike
                // every other error value.
                if (error == "access_denied") {
                    Timber.d("AlexaAppToAppResultValidator.validate User denied access to link alexa account")
                    return@withContext AppToAppLinkValidationFailed()
                }                               
                return@withContext AppToAppLinkValidationFailed(errorMessage)
            }

            val code = uri.getQueryParameter("code")
            // Without a code there is nothing to exchange, so the request is never made.
            if (code == null) {
                Timber.e("Code not found on alexa intent result")
                return@withContext AppToAppLinkValidationFailed(errorMessage)
            }
            Timber.d("AlexaAppToAppResultValidator: Before")
            try {
                val loginCode = code.let { AmazonLoginCode(it) }
                val response = amazonEndpoint.loginWithAmazon(loginCode)
                Timber.d("AlexaAppToAppResultValidator: After")
                // isSuccessful covers only 2xx responses. Any other status falls to the failure
                // branch, which records the error body.
                if (response.isSuccessful) {
                    Timber.d("AlexaAppToAppResultValidator: Login with Amazon Successful!")
                    analyticsWrapper.addEvent("AlexaAppToApp_Linking_Successful")
                    return@withContext AppToAppLinkValidated(
                        R.string.alexa_linking_successful_title,
                        R.string.alexa_linking_successful_message,
                    )
                } else {
                    // errorBody may be absent. The null is then logged and sent in the analytics
                    // map as is.
                    val errorBody = response.errorBody()?.string()
                    Timber.e("Login with Amazon failed with error $errorBody")
                    analyticsWrapper.addEvent("AlexaAppToApp_Linking_Failed", mapOf("error" to errorBody))
                    return@withContext AppToAppLinkValidationFailed(errorMessage)    
                }
            } catch (e: Throwable) {
                Timber.e(e, "Unexpected error when attempting to complete amazon linking")
                return@withContext AppToAppLinkValidationFailed(errorMessage)
            }
        }
    }
}
