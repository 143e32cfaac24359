package com.velnoren.sensi.settings

/**
 * Nothing to say
 */
data class None(val id: Int = 2) : Transitions()
