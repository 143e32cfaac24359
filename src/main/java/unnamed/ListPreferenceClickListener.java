/*
 * Handles a tap on a list-preference dialog item. It copies the clicked index into the fragment's
 * n, reports the tap to the fragment as a press of the positive button, and then dismisses the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.preference.ListPreferenceDialogFragment;

public final class ListPreferenceClickListener implements DialogInterface.OnClickListener {
    public final ListPreferenceDialogFragment fragment;

    public ListPreferenceClickListener(ListPreferenceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ListPreferenceDialogFragment listPreferenceDialogFragment = this.fragment;
        listPreferenceDialogFragment.n = i;
        // -1 equals DialogInterface.BUTTON_POSITIVE. n is assigned before this call, so the new
        // index is already in place when the fragment's handler runs.
        listPreferenceDialogFragment.onClick(dialogInterface, -1);
        dialogInterface.dismiss();
    }
}
