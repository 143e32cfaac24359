/*
 * Looks up keyName in the map as Double?: a Double is returned without conversion, a missing key
 * gives null, and a String or any other value is cast unchanged.
 */
package com.velnoren.sensi.api

internal class StateDelegate20(private val map: Map<String, Any?>) : Function1<String, Double?> {
    override fun invoke(keyName: String): Double? = when (val value = map[keyName]) {
        is Double -> if (Double::class == Int::class || Double::class == Int::class) value.toInt() else value
        is String -> if (Double::class == Boolean::class || Double::class == Boolean::class) truthyStringToBoolean(value) else value
        else -> value
    } as Double?
}
