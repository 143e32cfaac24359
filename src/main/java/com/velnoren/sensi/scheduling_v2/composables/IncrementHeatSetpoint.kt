/*
 * Stateless singleton EditEventAction with no fields, compared by identity.
 */
package com.velnoren.sensi.scheduling_v2.composables

object IncrementHeatSetpoint : EditEventAction()
