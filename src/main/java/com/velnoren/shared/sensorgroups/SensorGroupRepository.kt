/*
 * Keeps the sensor group list for one icdId in step with the server. Each call goes through
 * SensorGroupApi with that icdId. On success it pushes the complete list from the response body
 * into a shared flow, which replays the latest list to new collectors. On failure it logs and
 * emits nothing, so collectors keep the last list they saw. Every method returns the response's
 * HTTP status so callers can react to errors.
 */
package com.velnoren.shared.sensorgroups

import com.velnoren.shared.restclient.apis.SensorGroupApi
import com.velnoren.shared.restclient.models.NewSensorGroup
import com.velnoren.shared.restclient.models.SensorGroup
import com.velnoren.shared.util.SharedLogger
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class SensorGroupRepository(
    val icdId: String,
    private val sensorGroupApi: SensorGroupApi
) :
    SensorGroupRepoInterface {
    /**
     * With a replay of 1 and no extra buffer, a collector that starts late still gets the latest
     * list, but nothing arrives until some call first succeeds.
     */
    private val flow = MutableSharedFlow<List<SensorGroup>>(1, 0)

    /**
     * Exposed only as a read-only Flow, so emitting stays inside this class.
     */
    override val groupFlow: Flow<List<SensorGroup>> = flow


    override suspend fun fetchSensorGroups(): HttpStatusCode {
        val sensorGroupResponse = sensorGroupApi.getSensorGroups(icdId)
        val statusCode = sensorGroupResponse.response.status
        if (!statusCode.isSuccess()) {
            SharedLogger.error("SensorGroupRepository.fetchSensorGroups: Failed to retrieve sensor groups")
            return statusCode
        } else {
            SharedLogger.debug("SensorGroupRepository.fetchSensorGroups: Retrieved sensor groups ${sensorGroupResponse.body()}")
            // The body carries the whole list, which replaces what collectors hold rather than
            // merging with it.
            val sensorGroups = sensorGroupResponse.body().sensorGroups
            flow.emit(sensorGroups)
        }
        return statusCode
    }

    override suspend fun createSensorGroup(
        name: String,
        selectedSensorIds: List<String>
    ): HttpStatusCode {
        SharedLogger.debug("SensorGroupViewModel.saveSensorGroup: Saving new sensor group")
        val group = NewSensorGroup(name, selectedSensorIds)
        val sensorGroupResponse = sensorGroupApi.createSensorGroup(icdId, group)
        // Here success is read from the response wrapper, while fetch and delete test the status
        // code.
        if (!sensorGroupResponse.success) {
            SharedLogger.error("SensorGroupRepository.createSensorGroup: Failed to create new sensor group")
            return sensorGroupResponse.response.status
        } else {
            val sensorGroups = sensorGroupResponse.body().sensorGroups
            flow.emit(sensorGroups)
        }
        return sensorGroupResponse.response.status
    }

    override suspend fun updateSensorGroup(
        id: Int,
        name: String,
        selectedSensorIds: List<String>
    ): HttpStatusCode {
        SharedLogger.debug("SensorGroupViewModel.saveSensorGroup: Updating existing sensor group")
        // Unlike create, the id goes into the request body, so the request names an existing
        // group.
        val group = SensorGroup(id, name, selectedSensorIds)
        val sensorGroupResponse = sensorGroupApi.updateSensorGroup(icdId, group)
        if (!sensorGroupResponse.success) {
            SharedLogger.error("SensorGroupRepository.updateSensorGroup: Failed to update sensor group $id")
            return sensorGroupResponse.response.status
        } else {
            val sensorGroups = sensorGroupResponse.body().sensorGroups
            flow.emit(sensorGroups)
        }
        return sensorGroupResponse.response.status
    }

    override suspend fun deleteSensorGroup(id: Int): HttpStatusCode {
        SharedLogger.debug("SensorGroupViewModel.deleteSensorGroup: Deleting sensor group $id ...")
        val sensorGroupResponse = sensorGroupApi.deleteSensorGroup(icdId, id)
        val statusCode = sensorGroupResponse.response.status
        if (!statusCode.isSuccess()) {
            SharedLogger.error("SensorGroupRepository.deleteSensorGroup: Failed to delete group $id")
            return statusCode
        } else {
            SharedLogger.debug("SensorGroupRepository.deleteSensorGroup: Successfully deleted sensor group $id")
            // Even after a delete, the list in the body is emitted as is, and no second fetch is
            // made.
            val sensorGroups = sensorGroupResponse.body().sensorGroups
            flow.emit(sensorGroups)
        }
        return statusCode
    }
}
