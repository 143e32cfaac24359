/*
 * Handles each VerifyPasswordState pulled from a flow on the dashboard fragment. The state is
 * matched against the Verified and IncorrectPassword objects, and any other state falls to the
 * generic branch, so a state without its own branch shows the unknown-error dialog.
 */
package unnamed

import com.velnoren.sensi.R
import com.velnoren.sensi.dashboard.DashboardFragment
import com.velnoren.shared.LocaleDefinitions
import com.velnoren.shared.deleteaccount.IncorrectPassword
import com.velnoren.shared.deleteaccount.Verified
import com.velnoren.shared.deleteaccount.VerifyPasswordState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The dashboard's verify-password results: a verified password opens delete account, an incorrect
 * one or an error shows the retry dialog.
 */
class VerifyPasswordFlowCollector(private val fragment: DashboardFragment) : FlowCollector<VerifyPasswordState> {
    override suspend fun emit(value: VerifyPasswordState) {
        when (value) {
            Verified -> fragment.navigateTo(R.id.action_dashboardFragment_to_deleteAccountActivity)
            // Titles and messages are looked up as localized values each time a state is emitted.
            IncorrectPassword -> fragment.showErrorConfirmingPasswordDialog(
                LocaleDefinitions.VERIFY_PASSWORD_INCORRECT_PASSWORD_TITLE.getLocalizedValue(),
                LocaleDefinitions.VERIFY_PASSWORD_INCORRECT_PASSWORD_MESSAGE.getLocalizedValue()
            )
            else -> fragment.showErrorConfirmingPasswordDialog(
                LocaleDefinitions.UNKNOWN_ERROR_TITLE.getLocalizedValue(),
                LocaleDefinitions.UNKNOWN_ERROR_MESSAGE.getLocalizedValue()
            )
        }
    }
}
