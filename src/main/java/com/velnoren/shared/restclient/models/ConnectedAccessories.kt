/*
 * Serializable wrapper that carries one list of EimSensor values under the key eims.
 */
package com.velnoren.shared.restclient.models

import kotlinx.serialization.Serializable

@Serializable
data class ConnectedAccessories(
    val eims: List<EimSensor>
)
