/*
 * A singleton SensorGroupListState with no payload; compared by identity.
 */
package com.velnoren.shared.sensorgroups

object GroupsLoaded : SensorGroupListState()
