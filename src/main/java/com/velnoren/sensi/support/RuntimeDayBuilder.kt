/*
 * Holds one day's runtime figures in a map-backed builder and turns them into a Runtime value.
 */
package com.velnoren.sensi.support

import com.velnoren.sensi.api.runtime.Runtime

@RuntimeDataTagMarker
class RuntimeDayBuilder(map: MutableMap<String, Any> = mutableMapOf()) {
    /**
     * An Int field never assigned reads back as 0, supplied by withDefault, instead of throwing.
     */
    var heat: Int by map.withDefault { 0 }
    var cool: Int by map.withDefault { 0 }
    var aux: Int by map.withDefault { 0 }
    var fan: Int by map.withDefault { 0 }
    var humidity: Double by map.withDefault { 0 }
    var online: Int by map.withDefault { 0 }
    var date: String by map.withDefault { "" }

    fun toRuntime() = Runtime(heat, cool, aux, online, fan, humidity, date)
}
