/*
 * Read-only string delegate backed by storage that creates missing values on first read.
 */
package com.common

import kotlin.reflect.KProperty

class GeneratedStringStorageDelegate(
    val key: String,
    val storage: Storage,
    val provider: () -> String
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): String =
        storage.getStringValue(key).let { value ->
            if (value.isNullOrEmpty()) {
                // Null or empty counts as missing; the provider result is stored so later reads
                // reuse it.
                provider().also { storage.storeStringValue(key, it) }
            } else {
                value
            }
        }
}
