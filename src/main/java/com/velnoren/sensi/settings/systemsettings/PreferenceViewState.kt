/*
 * Sealed base for preference view states, holding only their visibility.
 */
package com.velnoren.sensi.settings.systemsettings

sealed class PreferenceViewState(private val visible: Boolean) {

    fun isVisible() = visible
}
