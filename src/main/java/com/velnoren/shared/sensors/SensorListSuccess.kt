/*
 * Wraps a SensorPayload as the successful case of a SensorListResult.
 */
package com.velnoren.shared.sensors

data class SensorListSuccess(val payload: SensorPayload) : SensorListResult()
