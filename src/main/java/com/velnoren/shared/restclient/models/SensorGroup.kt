/*
 * Group of sensors with an integer id, alongside the shared name and sensor ids.
 */
package com.velnoren.shared.restclient.models

import kotlinx.serialization.Serializable

@Serializable
data class SensorGroup(
    val id: Int,
    override val name: String,
    override val sensorIds: List<String>
) : SensorSchedulingGroup()
