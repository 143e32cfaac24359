/*
 * Transitions case carrying an id that defaults to 1.
 */
package com.velnoren.sensi.settings

data class TransitionFromContractor(val id: Int = 1) : Transitions()
