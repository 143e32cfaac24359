/*
 * Dialog button handler whose action comes only from the kind fixed at construction. The button
 * index passed to onClick is never read, so one instance does the same thing for every button it
 * is attached to.
 */
package unnamed;

import android.content.DialogInterface;

import timber.log.Timber;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int kind;

public DialogButtonClickListener(int i) {
        this.kind = i;
    }

    private final void handleButton(DialogInterface dialogInterface, int i) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        // Kinds 0, 5 and 6 dismiss, 2 cancels, which also runs the dialog's cancel listener, and 8
        // only logs. Kinds 1, 3, 4, 7 and any other value do nothing.
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                return;
            case 2:
                dialog.cancel();
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            case 7:
                return;
            case 8:
                Timber.i("ServiceRemindersFragment.displayRuntimeAlertDialog.cancel");
                return;
            default:
                return;
        }
    }
}
