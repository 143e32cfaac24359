/*
 * Socket response pairing icdId with a SensorInfo, without a Serializable annotation.
 */
package com.velnoren.sensi.api.data

import com.velnoren.shared.realtime.models.SensorInfo

data class SensorInfoResponse(
    val icdId: String,
    val sensorInfo: SensorInfo,
) : SocketIoResponse()
