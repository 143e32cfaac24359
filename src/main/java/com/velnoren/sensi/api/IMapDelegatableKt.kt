/*
 * Deep-merges newData into this map: non-map values overwrite directly, while mutable nested maps
 * merge recursively into existing entries or are inserted when absent.
 */
@file:JvmName("IMapDelegatableKt")

package com.velnoren.sensi.api

fun MutableMap<String, Any?>.update(newData: Map<String, Any?>) {
    this.putAll(newData.filter {
        it.value !is Map<*, *>
    });
    newData.filter {
        it.value is MutableMap<*, *>
    }.forEach {
        val target = this[it.key]
        if (target != null) {
            (target as MutableMap<String, Any?>).update(it.value as Map<String, Any?>)
        } else {
            this[it.key] = it.value
        }
    }
}
