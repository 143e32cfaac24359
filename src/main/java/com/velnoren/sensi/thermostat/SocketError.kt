/*
 * Declares SocketError as a single shared ControlModelError instance.
 */
package com.velnoren.sensi.thermostat

object SocketError: ControlModelError()
