package com.velnoren.shared.restclient.apis

import com.velnoren.shared.restclient.models.SensorGroup
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This is a data object for the GetAllSensorGroupsResponse model object for the sensor group method.
 */
@Serializable
data class GetAllSensorGroupsResponse(
    @SerialName("icd_id")
    val icdId: String,
    val sensorGroups: List<SensorGroup>,
)
