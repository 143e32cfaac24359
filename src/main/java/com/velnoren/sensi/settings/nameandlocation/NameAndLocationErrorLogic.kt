/*
 * Validation helpers for EditTextPreference dialogs: an error on the text field goes with a
 * disabled OK button, and clearing the error enables the button again.
 */
package com.velnoren.sensi.settings.nameandlocation

import android.app.AlertDialog
import android.preference.EditTextPreference
import com.velnoren.sensi.thermostat.Thermostat

class NameAndLocationErrorLogic {
    fun clearErrors(preference: EditTextPreference) {
        preference.editText.error = null

        // Expects the dialog, when one is shown, to be an android.app.AlertDialog; any other type
        // makes the cast throw.
        preference.dialog?.let { (it as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = true }
    }

    fun nameIsAlreadyInUse(
        thermostats: List<Thermostat>,
        selectedThermostat: Thermostat?,
        text: String,
    ): Boolean {
        if (thermostats.isEmpty()) return false

        // The match is exact and case-sensitive; a null selectedThermostat makes every thermostat
        // with that name count.
        return thermostats
            .any { thermostat -> thermostat.name == text && thermostat != selectedThermostat }
    }

    fun validationError(preference: EditTextPreference, preferenceErrorDescription: String) {
        preference.editText.error = preferenceErrorDescription

        preference.dialog?.let { (it as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false }
    }
}
