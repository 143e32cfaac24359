/*
 * Singleton failure case of SensorListResult with no data, so every reference is the same
 * instance.
 */
package com.velnoren.shared.sensors

object SensorListError : SensorListResult()
