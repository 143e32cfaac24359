/*
 * Dialog click handler that opens the system app-details settings page for the hosting activity's
 * own package, whichever button was pressed. Mode 0 launches it with startActivityForResult and
 * request code 1, so the activity can react when the user comes back; any other mode starts it
 * plainly and expects no result.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;


public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;
    public final int mode;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.mode == 0) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // Uri.fromParts with the package scheme builds a URI naming this app's package, which
            // the settings action uses to pick whose page to show.
            intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
            this.activity.startActivityForResult(intent, 1);
            return;
        }
        Intent intent2 = new Intent();
        intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent2.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
        this.activity.startActivity(intent2);
    }

    public AppSettingsClickListener(FragmentActivity fragmentActivity, int mode) {
        this.mode = mode;
        this.activity = fragmentActivity;
    }
}
