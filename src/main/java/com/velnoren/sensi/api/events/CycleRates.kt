/*
 * Three cycle speeds, each carrying the lowercase string sent as the value.
 */
package com.velnoren.sensi.api.events

enum class CycleRates(val serialized: String) {
    SLOW("slow"),
    MEDIUM("medium"),
    FAST("fast")
}
