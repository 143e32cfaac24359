/*
 * A singleton SensorGroupListState with no fields; compared by identity.
 */
package com.velnoren.shared.sensorgroups

object EditGroupError : SensorGroupListState()
