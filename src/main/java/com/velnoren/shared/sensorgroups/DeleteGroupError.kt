/*
 * A data-free singleton SensorGroupListState; equality is by object identity.
 */
package com.velnoren.shared.sensorgroups

object DeleteGroupError : SensorGroupListState()
