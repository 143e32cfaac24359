/*
 * Dispatches a dialog button click to one of several view-model calls, chosen by the mode given at
 * construction, and passes the text of the fragment's passwordField as the new value.
 */
package unnamed

import android.content.DialogInterface
import com.velnoren.sensi.accountinformation.AccountInfoFragment
import com.velnoren.sensi.util.extensions.visible

class AccountInfoClickListener(
    private val fragment: AccountInfoFragment,
    private val mode: Int
) : DialogInterface.OnClickListener {
    /**
     * The clicked button index (which) is ignored, so only mode picks the action. If passwordField
     * is null, text.toString() on the null chain yields the string "null".
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                fragment.blockingProgress?.visible()
                fragment.viewModel.updatePhoneNumber(fragment.passwordField?.text.toString())
            }
            1 ->{
                fragment.blockingProgress?.visible()
                fragment.viewModel.updateFirstName(fragment.passwordField?.text.toString())
            }
            2 ->{
                fragment.blockingProgress?.visible()
                fragment.viewModel.updateLastName(fragment.passwordField?.text.toString())
            }
            // Mode 3 is the only branch that does not show blockingProgress before calling the
            // view model.
            3 ->{
                fragment.viewModel.updateEmail(fragment.passwordField?.text.toString())
            }
            else ->{
                fragment.blockingProgress?.visible()
                fragment.viewModel.validatePassword(
                    fragment.passwordField?.text.toString()
                )
            }

        }

    }
}
