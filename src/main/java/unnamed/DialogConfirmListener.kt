package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import com.velnoren.sensi.R
import com.velnoren.sensi.dashboard.DashboardFragment

/**
 * Positive-button listener of the dashboard's confirm dialogs; kind picks the action.
 * 1: the verify-password dialog (target is its view, owner the dashboard) checks the password.
 * 2: the logout confirmation (target is the dashboard, owner its activity) logs out.
 */
class DialogConfirmListener(private val kind: Int, private val target: Any, private val owner: Any) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            1 -> {
                val password = (target as View).findViewById<EditText>(R.id.confirm_password_edit_text).text.toString()
                (owner as DashboardFragment).viewModel.verifyPassword(password)
            }
            2 -> (target as DashboardFragment).loginModel.logout(owner as Context)
        }
    }
}
