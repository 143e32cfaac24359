/*
 * Looks up keyName in the map as Int?: a Double is truncated by toInt (68.5 gives 68), a missing
 * key gives null, and any other value is cast unchanged.
 */
package com.velnoren.sensi.api

internal class StateDelegate2(private val map: Map<String, Any?>) : Function1<String, Int?> {
    override fun invoke(keyName: String): Int? = when (val value = map[keyName]) {
        is Double -> if (Int::class == Int::class || Int::class == Int::class) value.toInt() else value
        is String -> if (Int::class == Boolean::class || Int::class == Boolean::class) truthyStringToBoolean(value) else value
        else -> value
    } as Int?
}
