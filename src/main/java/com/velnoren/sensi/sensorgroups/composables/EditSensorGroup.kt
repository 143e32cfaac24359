/*
 * SensorGroupAction carrying the whole SensorGroup model rather than just its id.
 */
package com.velnoren.sensi.sensorgroups.composables

import com.velnoren.shared.restclient.models.SensorGroup

data class EditSensorGroup(val sensorGroup: SensorGroup) : SensorGroupAction()
