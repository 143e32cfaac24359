/*
 * Looks up a preference by key and casts it to T, throwing instead of returning null.
 */
package com.velnoren.sensi.util.preferences

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

inline fun <reified T: Preference> PreferenceFragmentCompat.find(preference: CharSequence): T {
    return this.findPreference<Preference>(preference) as T
}
