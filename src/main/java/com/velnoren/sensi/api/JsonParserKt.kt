@file:JvmName("JsonParserKt")

package com.velnoren.sensi.api

// Copies the map (recursing into nested mutable maps) so that missing keys read as null.
fun mapWithDefaultValue(map: Map<String, Any?>): Map<String, Any?> {
    // Only MutableMap values are recursed into; lists and other values are kept as they are.
    return map.map {
        when (val value = it.value) {
            is MutableMap<*, *> -> it.key to mapWithDefaultValue(value as MutableMap<String, Any?>)
            else -> Pair(it.key, it.value)
        }
    }.toMap().toMutableCopy().withDefault { null }
}

/**
 * Returns a new HashMap, so later writes do not touch the source map.
 */
fun <K, V>Map<K, V>.toMutableCopy(): HashMap<K, V> {
    return HashMap(this)
}
