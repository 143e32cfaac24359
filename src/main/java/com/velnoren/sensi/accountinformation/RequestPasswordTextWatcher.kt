/*
 * Enables a password dialog's positive button only while the typed text has at least the
 * fragment's minPasswordLength characters.
 */
package com.velnoren.sensi.accountinformation

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog

class RequestPasswordTextWatcher(
    val dialog: AlertDialog,
    val fragment: AccountInfoFragment
) : TextWatcher {

    /**
     * Runs after every edit, deletions included: with a minimum of 8, seven characters disable the
     * button and an eighth enables it.
     */
    override fun afterTextChanged(s: Editable) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled =
            s.toString().length >= fragment.minPasswordLength
    }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
        // NOOP
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // NOOP
    }
}
