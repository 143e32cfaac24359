/*
 * Handles three outcomes of the EULA screen, picked by the variant fixed at construction. Variant
 * 0 treats the argument as a successful update response and navigates on. Variant 1 treats it as a
 * Throwable, hides a view and shows a server-error alert. Any other value applies an
 * EulaModel.OptIn to the alerts and offers toggles. The argument's runtime type must match the
 * variant, since each branch casts it and a mismatch throws ClassCastException.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.velnoren.sensi.R
import com.velnoren.sensi.eula.EulaActivity
import com.velnoren.sensi.eula.EulaModel
import com.velnoren.sensi.install.InstallationActivity
import retrofit2.Response
import timber.log.Timber

internal class EulaAgreeHandler : Function1<Any?, Unit> {
    private val variant: Int
    private val activity: EulaActivity

    constructor(activity: EulaActivity, variant: Int) {
        this.variant = variant
        this.activity = activity
    }


    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val response = p1 as Response<*>
                Timber.e("EulaActivity.agreePressed: Successfully update eula ${activity.eulaModel.eulaMode}")
                // Registration mode always continues to installation; any other mode lets the
                // login-success model choose the next screen's intent.
                if (activity.eulaModel.eulaMode == EulaModel.EulaMode.REGISTER) {
                    val intent = Intent(activity, InstallationActivity::class.java)
                    activity.startActivity(intent)
                } else {
                    val intent = activity.loginSuccessModel.evaluatePostLoginSteps(activity)
                    activity.startActivity(intent)
                }
            }
            1 -> {
                val throwable = p1 as Throwable
                Timber.e("EulaActivity.agreePressed: Encountered error updating eula $throwable")
                (activity.unusedLazyView.value as LinearLayout).visibility = View.GONE
                activity.showAlertDialog(
                    R.string.sensi_error_server_error_title,
                    R.string.sensi_error_server_error_text
                )
            }

            else -> {
                val optIn = p1 as EulaModel.OptIn
                activity.alertsRoundToggle.isChecked = optIn.alerts
                activity.offersRoundToggle.isChecked = optIn.offers
            }
        }
    }

}
