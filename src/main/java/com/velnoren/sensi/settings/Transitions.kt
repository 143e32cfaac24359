/*
 * Sealed parent of TransitionToContractor and TransitionFromContractor.
 */
package com.velnoren.sensi.settings

sealed class Transitions
