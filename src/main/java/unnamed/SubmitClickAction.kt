package unnamed

import android.view.View
import com.velnoren.sensi.R
import com.velnoren.sensi.forgotpassword.ForgotPasswordActivity
import com.velnoren.sensi.util.ValidationUtil
import com.velnoren.sensi.util.observables.onMainThread
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import timber.log.Timber

/**
 * The click action of ForgotPasswordActivity's submit button (variant 0, the only one). A valid
 * email is sent as a password reset request behind the blocking progress; an invalid one shows
 * the invalid-email dialog and sends nothing.
 */
class SubmitClickAction(
    private val activity: ForgotPasswordActivity,
    private val variant: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.analyticsWrapper.addEvent("ForgotPasswordActivity Submit Button Pressed")
        val email = activity.emailEditText.text.toString().trim()
        if (!ValidationUtil.isValidEmail(email)) {
            activity.showInvalidEmailDialog()
            return
        }

        activity.blockingProgress.visibility = View.VISIBLE
        activity.subscription = activity.forgotPasswordModel.resetPassword(email)
            .onMainThread()
            .doFinally { activity.blockingProgress.visibility = View.GONE }
            .subscribe({ response ->
                Timber.d(
                    "ForgotPasswordActivity.makeForgotPasswordCall: " +
                        "Successfully requested password reset"
                )
                // HTTP 400 is handled like success and shows the email-sent panel. Every other
                // failure shows the invalid-email dialog.
                if (response.isSuccessful || response.code() == 400) {
                    activity.collectEmailPanel.visibility = View.GONE
                    activity.submitButton.visibility = View.GONE

                    activity.emailSentAddress.text = email
                    activity.emailSentPanel.visibility = View.VISIBLE
                } else {
                    activity.showInvalidEmailDialog()
                }
            }, { error ->
                // No answer came (no network, or the reCAPTCHA client failed).
                Timber.e(error, "ForgotPasswordActivity.makeForgotPasswordCall: request failed")
                MaterialAlertDialogBuilder(activity)
                    .setTitle(R.string.sensi_error_server_error_title)
                    .setMessage(R.string.sensi_error_server_error_check_internet_text)
                    .setPositiveButton(R.string.ok_label, null)
                    .show()
            })
    }
}
