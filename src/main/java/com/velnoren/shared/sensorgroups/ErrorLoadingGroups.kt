/*
 * A singleton SensorGroupListState carrying no data; compared by identity.
 */
package com.velnoren.shared.sensorgroups

object ErrorLoadingGroups : SensorGroupListState()
