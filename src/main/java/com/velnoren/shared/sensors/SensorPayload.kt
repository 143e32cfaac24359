/*
 * Groups the thermostat, its sensors, sensors with errors, aggregate stats and group id.
 */
package com.velnoren.shared.sensors

data class SensorPayload(
    val thermostat: SensorData,
    val sensors: List<SensorData>,
    val stats: SensorAggregateStats,
    val groupId: Int,
    val sensorsWithErrors: List<SensorData>
) {
    companion object
}
