/*
 * Closed root type for sensor-detail view states, whose subclasses must sit in this module and
 * package.
 */
package com.velnoren.shared.sensors

sealed class SensorDetailsViewState
