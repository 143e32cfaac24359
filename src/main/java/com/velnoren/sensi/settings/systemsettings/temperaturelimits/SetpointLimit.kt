/*
 * Holds one slider's allowed range and its stored value, which may be null.
 */
package com.velnoren.sensi.settings.systemsettings.temperaturelimits

data class SetpointLimit(val min: Int, val max: Int, val value: Int?)
