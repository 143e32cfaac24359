package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogFragment fragment;

public DialogDismissListener(DialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

@Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Forwards to the fragment's onDismiss only while u0 is set; a null u0 makes the dismissal
        // a no-op.
        Dialog dialog = this.fragment.u0;
        if (dialog != null) {
            this.fragment.onDismiss(dialog);
        }
    }
}
