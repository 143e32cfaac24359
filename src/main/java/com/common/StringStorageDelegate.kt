/*
 * Read-write nullable string delegate that sends every get and set to storage under one fixed key,
 * ignoring the property's name.
 */
package com.common

import kotlin.reflect.KProperty

class StringStorageDelegate(val key: String, val storage: Storage) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): String? = storage.getStringValue(key)
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) = storage.storeStringValue(key, value)
}
