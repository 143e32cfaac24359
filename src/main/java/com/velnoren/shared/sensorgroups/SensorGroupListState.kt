package com.velnoren.shared.sensorgroups

/**
 * Sealed: an exhaustive when over these states compiles without an else.
 */
sealed class SensorGroupListState {
}
