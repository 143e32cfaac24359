package com.velnoren.sensi.api.runtime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Runtime(
    val heat: Int = 0,
    val cool: Int = 0,
    val aux: Int = 0,
    val online: Int = 0,
    @SerialName("fan") private val _fan: Int = 0,
    val humidity: Double = 0.0,
    val date: String
) {
    // Reported fan time includes heat, cool and aux time; only the remainder counts as fan-only.
    val fan: Int
        get() {
            val runtime = _fan - heat - cool - aux
            // Clamp to zero when heat, cool and aux exceed the reported fan time, e.g. fan 50,
            // heat 60 gives 0.
            return if (runtime > 0) runtime else 0
        }
}
