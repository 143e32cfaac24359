package com.velnoren.sensi.api.events

/**
 * Wire names for the two humidity events that SetHumidityEvent sends.
 */
enum class SetHumidityEventNames(val serialized: String) {
    SET_HUMIDIFICATION("set_humidification"),
    SET_DEHUMIDIFICATION("set_dehumidification")
}
