/*
 * Stateless singleton EditEventAction with no fields, built the same way as the cool-setpoint
 * decrement.
 */
package com.velnoren.sensi.scheduling_v2.composables

object DecrementHeatSetpoint: EditEventAction()
