/*
 * Looks up keyName in the map as Boolean?: a String is converted by truthyStringToBoolean, a
 * missing key gives null, and every other value, Double included, is cast unchanged.
 */
package com.velnoren.sensi.api

internal class StateDelegate17(private val map: Map<String, Any?>) : Function1<String, Boolean?> {
    override fun invoke(keyName: String): Boolean? = when (val value = map[keyName]) {
        is Double -> if (Boolean::class == Int::class || Boolean::class == Int::class) value.toInt() else value
        is String -> if (Boolean::class == Boolean::class || Boolean::class == Boolean::class) truthyStringToBoolean(value) else value
        else -> value
    } as Boolean?
}
