/*
 * Closed root type for sensor-bubble view states, whose subclasses must sit in this module and
 * package.
 */
package com.velnoren.shared.sensors

sealed class SensorBubbleViewState
