/*
 * Sealed root of group-list actions, so when expressions can be exhaustive.
 */
package com.velnoren.sensi.sensorgroups.composables

sealed class SensorGroupAction
