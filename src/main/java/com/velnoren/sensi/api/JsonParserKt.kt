/*
 * Shallow map copy: the entries are copied, but the value objects are shared.
 */
@file:JvmName("JsonParserKt")

package com.velnoren.sensi.api

fun <K, V>Map<K, V>.toMutableCopy(): HashMap<K, V> {
    return HashMap(this)
}
