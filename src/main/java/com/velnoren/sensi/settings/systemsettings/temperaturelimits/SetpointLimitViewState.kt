package com.velnoren.sensi.settings.systemsettings.temperaturelimits

/**
 * The first property is for [heat], and the second property is for [cool].
 */
data class SetpointLimitViewState(val heat: SetpointLimit, val cool: SetpointLimit)
