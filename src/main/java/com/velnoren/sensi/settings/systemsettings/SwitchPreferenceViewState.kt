/*
 * Holds a preference's visibility and its checked state.
 */
package com.velnoren.sensi.settings.systemsettings

data class SwitchPreferenceViewState(
    private val visible: Boolean,
    val isChecked: Boolean
) : PreferenceViewState(visible) {
}
