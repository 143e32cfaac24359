/*
 * Stateless singleton EditEventAction with no fields, so every use shares one instance and equals
 * itself.
 */
package com.velnoren.sensi.scheduling_v2.composables

object DecrementCoolSetpoint: EditEventAction()
