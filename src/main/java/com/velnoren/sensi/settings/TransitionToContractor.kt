/*
 * Transitions case carrying an id that defaults to 0.
 */
package com.velnoren.sensi.settings

data class TransitionToContractor(val id: Int = 0) : Transitions()
