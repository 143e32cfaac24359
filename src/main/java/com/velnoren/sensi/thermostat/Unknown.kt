/*
 * An active savings event of unrecognized kind, keeping only its reason text.
 */
package com.velnoren.sensi.thermostat

class Unknown(val reason: String) : ActiveSavingsEvent()
