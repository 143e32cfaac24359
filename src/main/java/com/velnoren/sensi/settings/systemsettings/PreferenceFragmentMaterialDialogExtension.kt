/*
 * Shows a material single-choice dialog for a list preference, preselecting its current value;
 * tapping an entry stores that entry's value only if the preference's change listener accepts it,
 * then closes the dialog.
 */
package com.velnoren.sensi.settings.systemsettings

import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows a material themed dialog for a list preference
 */
fun PreferenceFragmentCompat.showMaterialListPreferenceDialogIfKeyMatches(
    preference: Preference
) {
    //Will only match if this is a ListPreference object
    val listPreference = preference as? ListPreference ?: return

    // findIndexOfValue returns -1 when no entry matches the current value, and a checked index of
    // -1 leaves no item preselected.
    MaterialAlertDialogBuilder(requireContext())
        .setTitle(listPreference.title)
        .setSingleChoiceItems(
            listPreference.entries,
            listPreference.findIndexOfValue(listPreference.value)
        ) { dialog, index ->
            val newValue = listPreference.entryValues[index].toString()
            if (listPreference.callChangeListener(newValue)) {
                listPreference.value = newValue
            }
            // The dialog is dismissed whether or not the listener accepted the new value.
            dialog.dismiss()
        }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
