/*
 * Shared SensorBubbleViewState instance that BubbleViewState.createState returns for fewer than
 * two sensors.
 */
package com.velnoren.shared.sensors

object EmptySensorBubbleViewState : SensorBubbleViewState()
