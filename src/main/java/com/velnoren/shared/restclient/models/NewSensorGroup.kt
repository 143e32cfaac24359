/*
 * Group of sensors without an id, carrying the name and sensor ids shared with other scheduling
 * groups.
 */
package com.velnoren.shared.restclient.models

import com.velnoren.shared.LocaleDefinitions
import kotlinx.serialization.Serializable

@Serializable
data class NewSensorGroup(
    override val name: String,
    override val sensorIds: List<String>
) : SensorSchedulingGroup() {
    /**
     * Builds an empty group named with the localized default name and holding no sensors.
     */
    constructor() : this(
        name = LocaleDefinitions.DEFAULT_SENSOR_GROUP_NAME.localizedValue,
        sensorIds = listOf(),
    )
}
