/*
 * Routes one callback value to a form fragment, with mode deciding how the untyped argument is
 * read. Mode 1 toggles the save button, mode 3 reports a failed delete and mode 0 a failed update,
 * and any other mode refreshes the view state.
 */
package unnamed

import android.util.Log
import com.velnoren.sensi.R
import com.velnoren.sensi.servicereminders.ServiceReminderUpdateFormFragment
import io.reactivex.disposables.Disposable

class ServiceReminderCallback(
    val fragment: ServiceReminderUpdateFormFragment,
    val mode: Int
) : (Any?) -> Unit {
    /**
     * The argument's runtime type must match the mode, or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when(mode) {
            1 -> {
                val itr = p1 as Boolean
                fragment.saveButton?.isEnabled = itr
            }
            2 -> {
                val itr = p1 as Disposable
                fragment.viewState()
            }
            3 -> {
                val itr = p1 as Throwable
                Log.e(
                    "@@",
                    "ServiceReminderUpdateFormFragment.viewModel.delete",
                    itr
                )
                fragment.showError(R.string.delete_failed, R.string.deleting_error)
                // Error paths show an error and then call viewState with false, while the
                // Disposable paths call it with no argument.
                fragment.viewState(false)
            }
            0 -> {
                val itr = p1 as Throwable
                Log.e(
                    "@@",
                    "ServiceReminderUpdateFormFragment.viewModel.update",
                    itr
                )
                fragment.showError()
                fragment.viewState(false)
            }
            else -> {
                // Every mode outside 0–3 is handled just like mode 2.
                val itr = p1 as Disposable
                fragment.viewState()
            }
        }
    }
}
