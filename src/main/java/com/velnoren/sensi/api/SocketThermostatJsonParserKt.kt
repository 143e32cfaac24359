@file:JvmName("SocketThermostatJsonParserKt")

package com.velnoren.sensi.api

import kotlin.collections.withDefault

/**
 * Returns a mutable copy of the given map, with nested mutable maps copied recursively, that
 * returns null for keys it does not contain.
 */
fun mapWithDefaultValue(map: Map<String, Any?>): MutableMap<String, Any?> {
    // withDefault matters only to getValue, as used by property delegation; get already returns
    // null for missing keys.
    return map.map { (key, value) ->
        if (value is MutableMap<*, *>) Pair(key, mapWithDefaultValue(value as MutableMap<String, Any?>))
        else Pair(key, value)
    }.toMap()
        .toMutableMap()
        .withDefault { null }
}
