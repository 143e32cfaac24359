/*
 * Sealed base for errors reported by control models.
 */
package com.velnoren.sensi.thermostat

sealed class ControlModelError
