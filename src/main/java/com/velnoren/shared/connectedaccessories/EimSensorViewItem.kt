package com.velnoren.shared.connectedaccessories

import com.velnoren.shared.restclient.models.EimSensor

/** View item that represents an EIM sensor */
data class EimSensorViewItem(
    val eimId: String,
    val signalStrength: EimSensor.SignalStrength,
    val firmwareVersion: String,
    val hpDefrost: String?,
)
