package com.velnoren.sensi.settings.aboutthermostat

import unnamed.AboutThermostatBinder

/**
 * Sealed so the view can handle every kind of screen data exhaustively.
 */
sealed class AboutViewData {
    /** Shows this data in the fragment's views. */
    fun update(fragment: AboutThermostatFragment) {
        AboutThermostatBinder(fragment, 0).invoke(this)
    }
}
