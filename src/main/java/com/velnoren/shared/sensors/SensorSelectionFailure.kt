/*
 * Stateless singleton failure case of SensorSelectionResult; it carries no error details.
 */
package com.velnoren.shared.sensors

object SensorSelectionFailure : SensorSelectionResult()
