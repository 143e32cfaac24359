package com.velnoren.sensi.settings.aboutthermostat

/**
 * Sealed so the view can handle every kind of screen data exhaustively.
 */
sealed class AboutViewData
