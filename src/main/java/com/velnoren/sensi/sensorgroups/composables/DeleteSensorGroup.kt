/*
 * SensorGroupAction data class carrying only the id of the group to delete.
 */
package com.velnoren.sensi.sensorgroups.composables

data class DeleteSensorGroup(val groupId: Int) : SensorGroupAction()
