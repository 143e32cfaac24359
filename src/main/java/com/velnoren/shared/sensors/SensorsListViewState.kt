/*
 * Sealed root of the two screen states the sensor list emits.
 */
package com.velnoren.shared.sensors

sealed class SensorsListViewState
