/*
 * Callbacks for marking a service reminder complete. One kind takes a picked date in epoch
 * milliseconds and saves the reminder with it as the last completed date. The other handles a
 * failed save by logging it, hiding the loading group and showing an error dialog. The
 * constructor's argument order picks the kind.
 */
package unnamed

import com.velnoren.sensi.R
import com.velnoren.sensi.api.servicereminders.ServiceReminder
import com.velnoren.sensi.servicereminders.ServiceRemindersFragment
import com.velnoren.sensi.util.extensions.visible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.joda.time.DateTime
import timber.log.Timber

// classId 0 handles a picked date, classId 1 handles a failed update.
class MarkCompleteCallback private constructor(val classId: Int, val serviceReminder: ServiceReminder, val fragment: ServiceRemindersFragment) :
    (Any?) -> Unit {
    constructor(serviceRemindersFragment: ServiceRemindersFragment, serviceReminder: ServiceReminder) : this(
        0,
        serviceReminder,
        serviceRemindersFragment
    ) {
    }

    constructor(serviceReminder: ServiceReminder, serviceRemindersFragment: ServiceRemindersFragment) : this(
        1,
        serviceReminder,
        serviceRemindersFragment
    ) {
    }

    override fun invoke(obj: Any?) {
        when (classId) {
            0 -> {
                // A null selection leaves the reminder unchanged; a non-null value becomes a Joda
                // DateTime in the default time zone.
                val options = obj as Long?
                if (options != null) {
                    val dateTime = DateTime(options)
                    this.fragment.updateReminder(this.serviceReminder.copy(lastCompletedDate = dateTime))
                }
            }
            else -> {
                // This branch needs a Throwable; any other argument makes the cast throw.
                val throwable = obj as Throwable
                Timber.e(throwable, "ServiceRemindersFragment.viewModel.update : " + this.serviceReminder)
                // The loading group may be absent, so it is hidden only when it is present.
                val group = this.fragment.loadingGroup
                if (group != null) {
                    group.visible(false)
                }
                val activity = this.fragment.getActivity()
                if (activity != null) {
                    MaterialAlertDialogBuilder(activity).setMessage(R.string.saving_error).setPositiveButton(R.string.ok_label, DialogButtonClickListener(7)).create().show()
                }
            }
        }
    }
}
