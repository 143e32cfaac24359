package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.velnoren.sensi.dashboard.DashboardFragment;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogFragment fragment;
    public final DashboardFragment dashboard;
    public final int kind;

public DialogDismissListener(DialogFragment dialogFragment) {
        this.fragment = dialogFragment;
        this.dashboard = null;
        this.kind = -1;
    }

    /**
     * A dashboard nag dialog: dismissing it acknowledges the nag, so it is not shown again while the
     * view model lives. Kind 0 is the geofencing permission nag, 1 the system notification settings
     * nag, 2 the Play services nag.
     */
    public DialogDismissListener(DashboardFragment dashboardFragment, int kind) {
        this.fragment = null;
        this.dashboard = dashboardFragment;
        this.kind = kind;
    }

@Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        if (this.dashboard != null) {
            switch (this.kind) {
                case 0:
                    this.dashboard.getViewModel().ackGeofencing();
                    return;
                case 1:
                    this.dashboard.getViewModel().ackSystemSettings();
                    return;
                default:
                    this.dashboard.getViewModel().ackGooglePlayServices();
                    return;
            }
        }
        // Forwards to the fragment's onDismiss only while its dialog is set; a null dialog makes the
        // dismissal a no-op.
        Dialog dialog = this.fragment.getDialog();
        if (dialog != null) {
            this.fragment.onDismiss(dialog);
        }
    }
}
