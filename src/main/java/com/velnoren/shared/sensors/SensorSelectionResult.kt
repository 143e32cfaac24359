/*
 * Sealed root of selection outcomes, so a when over its subclasses can be exhaustive.
 */
package com.velnoren.shared.sensors

sealed class SensorSelectionResult
