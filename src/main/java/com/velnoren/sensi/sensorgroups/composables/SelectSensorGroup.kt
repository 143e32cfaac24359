/*
 * SensorGroupAction carrying only the integer id of the chosen group.
 */
package com.velnoren.sensi.sensorgroups.composables

data class SelectSensorGroup(val groupId: Int) : SensorGroupAction()
