/*
 * Defines the sensor group store: a flow of the current group list, plus suspend calls that return
 * an HTTP status. Callers such as SensorGroupEditViewModel judge success from that status
 * themselves.
 */
package com.velnoren.shared.sensorgroups

import com.velnoren.shared.restclient.models.SensorGroup
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.Flow

interface SensorGroupRepoInterface {
    val groupFlow: Flow<List<SensorGroup>>
    suspend fun fetchSensorGroups(): HttpStatusCode
    suspend fun createSensorGroup(name: String, selectedSensorIds: List<String>): HttpStatusCode
    suspend fun updateSensorGroup(id: Int, name: String, selectedSensorIds: List<String>): HttpStatusCode
    suspend fun deleteSensorGroup(groupId: Int): HttpStatusCode
}
