/*
 * Singleton error value for address-related control-model failures.
 */
package com.velnoren.sensi.thermostat

object AddressError : ControlModelError()
