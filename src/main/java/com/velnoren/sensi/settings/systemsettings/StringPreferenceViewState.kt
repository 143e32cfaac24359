/*
 * Holds a preference's visibility and its optional string value.
 */
package com.velnoren.sensi.settings.systemsettings

data class StringPreferenceViewState(
    private val visible: Boolean,
    val value: String?
) : PreferenceViewState(visible) {
}
