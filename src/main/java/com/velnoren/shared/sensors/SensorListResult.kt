/*
 * Declares the sealed base type for outcomes of fetching the sensor list.
 */
package com.velnoren.shared.sensors

sealed class SensorListResult
