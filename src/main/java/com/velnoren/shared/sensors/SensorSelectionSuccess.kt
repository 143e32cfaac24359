/*
 * Stateless singleton success case of SensorSelectionResult, matched by type or identity.
 */
package com.velnoren.shared.sensors

object SensorSelectionSuccess : SensorSelectionResult()
