package com.velnoren.shared.sensors

/**
 * Loads the sensor list and edits the control group. Each method returns a result object and does
 * not throw.
 */
interface SensorListModelInterface {
    /**
     * Retrieves all sensor information and returns the result.
     * @return SensorListResult
     */
    suspend fun fetchAllSensors(): SensorListResult

    /**
     * To change the control source (active sensorGuid's list) of a device.
     * @return SensorSelectionResult
     */
    suspend fun updateSensorGroup(
        sensorId: String,
        setActive: Boolean,
        groupId: Int,
        payload: SensorPayload
    ): SensorSelectionResult
}
