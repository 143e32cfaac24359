/*
 * Enables the custom-name dialog's submit button only while the typed text is non-empty and the
 * fragment's adapter reports it as unique. The other two TextWatcher callbacks do nothing.
 */
package com.velnoren.sensi.install.fragments.registration

import android.text.Editable
import android.text.TextWatcher

import androidx.appcompat.app.AlertDialog

class ThermostatNameWatcher(
    private val alertDialog: AlertDialog,
    private val fragment: NameThermostatFragment
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        // Deleting every character makes s empty, so the && short-circuits and disables the button
        // without asking the adapter.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = (s.toString().isNotEmpty()
                && fragment.adapter.newThermostatNameIsUnique(s.toString()))
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
