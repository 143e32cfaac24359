/*
 * Holds the sensor groups to display and the selected group's id; the empty companion allows
 * extensions.
 */
package com.velnoren.shared.sensorgroups

import com.velnoren.shared.restclient.models.SensorGroup

data class SensorGroupViewData(val groups: List<SensorGroup>, val selectedGroupId: Int) {
    companion object
}
