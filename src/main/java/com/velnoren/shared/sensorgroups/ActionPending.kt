/*
 * A data-free singleton state of SensorGroupListState; compared by identity.
 */
package com.velnoren.shared.sensorgroups

object ActionPending : SensorGroupListState()
