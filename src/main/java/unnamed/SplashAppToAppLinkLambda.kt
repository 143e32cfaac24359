/*
 * Validates the incoming link URI and acts on the type of the result. Success shows a linking
 * dialog, and a mobile account linking result opens the integration acknowledgement screen with
 * its payload. A failure shows the dialog from its error, or goes to login when there is no error.
 * Every UI action goes through the SplashActivity passed in.
 */
package unnamed

import android.net.Uri

import com.velnoren.sensi.R
import com.velnoren.sensi.smartintegrations.apptoappvalidators.AppToAppLinkValidated
import com.velnoren.sensi.smartintegrations.apptoappvalidators.AppToAppLinkValidationFailed
import com.velnoren.sensi.smartintegrations.apptoappvalidators.AppToAppResultValidator
import com.velnoren.sensi.smartintegrations.apptoappvalidators.MobileAccountLinkingValidated
import com.velnoren.sensi.smartintegrations.apptoappvalidators.ValidationErrorDialogMessage
import com.velnoren.sensi.smartintegrations.integrationacknowledgement.IntegrationAcknowledgementActivity
import com.velnoren.sensi.splash.SplashActivity

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

/**
 * Validates an app-to-app link and shows the matching result to the user.
 */
class SplashAppToAppLinkLambda (
    private val validator: AppToAppResultValidator,
    private val uri: Uri,
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = validator.validate(uri)
        // No result goes on to the login flow, as a failure without dialog text does.
        when (result) {
            null -> activity.loginLambda()
            is AppToAppLinkValidated -> {
                Timber.d("SplashActivity.handleAppToAppLinking: App to app linking validation successful!")
                // The success dialog uses fixed string resources, while the failure dialog takes
                // its title and message ids from the result.
                activity.showAppToAppLinkingDialog(
                    R.string.alexa_linking_successful_title,
                    R.string.alexa_linking_successful_message
                )
            }
            is MobileAccountLinkingValidated -> {
                Timber.d("SplashActivity.handleAppToAppLinking: Parsed integration link payload, starting acknowledgement screen")
                // The acknowledgement screen is started from the splash activity, and this branch
                // neither shows a dialog nor calls loginLambda.
                activity.startActivity(
                    IntegrationAcknowledgementActivity.createIntent(
                        activity,
                        result.payload
                    )
                )
            }
            is AppToAppLinkValidationFailed -> {
                // The failure is logged at error level before its error is checked.
                Timber.e("Deep link validation failed")
                val error: ValidationErrorDialogMessage? = result.error
                // Both resource ids come from the same error object, so either the dialog gets a
                // title and a message or loginLambda runs.
                if (error != null) {
                    activity.showAppToAppLinkingDialog(error.errorTitleId, error.errorMessageId)
                } else {
                    activity.loginLambda()
                }
            }
        }
    }
}
