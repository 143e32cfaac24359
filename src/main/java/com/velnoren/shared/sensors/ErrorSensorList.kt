/*
 * Sealed root for sensor-list error objects, making when expressions over it exhaustive.
 */
package com.velnoren.shared.sensors

sealed class ErrorSensorList
