/*
 * Stateless singleton case of SensorSelectionResult that holds no data of its own.
 */
package com.velnoren.shared.sensors

object SensorSelectionMinReached : SensorSelectionResult()
