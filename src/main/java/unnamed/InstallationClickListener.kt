/*
 * Handles clicks on installation screens, either stepping back or opening a help video; the
 * constructor's argument order decides which.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.velnoren.emersonthermostat.modules.ProvisioningModule
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.util.VideoStreamActivity

// classId 0 handles the back action, classId 1 opens the help video.
class InstallationClickListener private constructor(val classId: Int, val activity: InstallationActivity, val resIdASRString: String) :
    View.OnClickListener {
    /**
     * Putting the activity first gives classId 1; the string is then passed to the video screen as
     * its link extra.
     */
    constructor(installationActivity: InstallationActivity, str: String) : this(
        1,
        installationActivity,
        str
    ) {
    }

    constructor(str: String, installationActivity: InstallationActivity) : this(
        0,
        installationActivity,
        str
    ) {
    }

    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                // On the room sensor step the click only pops the back stack; on any other step it
                // shows the activity's cancel dialog.
                if (this.resIdASRString == this.activity.getString(R.string.room_sensor)) {
                    this.activity.getSupportFragmentManager().popBackStack()
                    return
                }
                this.activity.cancelDialog.show()
            }
            else -> {
                (this.activity.provisioningModuleLazy.value as ProvisioningModule).getAnalyticsWrapper().addEvent(this.activity.activityVideoLink.getText().toString() + " help link Pressed")
                val intent = Intent(this.activity.getApplicationContext(), VideoStreamActivity::class.java)
                intent.putExtra("link", this.resIdASRString)
                this.activity.startActivity(intent)
            }
        }
    }
}
