/*
 * Names the cycle-rate targets, whose serialized text is placed inside event names.
 */
package com.velnoren.sensi.api.events

enum class CycleRateTypes(val serialized: String) {
    HEAT("heat"),
    COOL("cool"),
    AUX("aux")
}
