/*
 * Stateless ErrorSensorList case; one shared instance exists as an object.
 */
package com.velnoren.shared.sensors

object ErrorSelectingSensors : ErrorSensorList()
