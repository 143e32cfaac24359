@file:JvmName("SocketThermostatKt")

package com.velnoren.sensi.api

import java.util.Locale

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Returns a property holding the map value as a String lowercased in the US Locale.
 */
inline fun <reified T> Map<String, Any?>.lowercaseStringDelegate(): ReadOnlyProperty<Any?, T> =
    readOnlyProperty { this[it]?.toString()?.lowercase(Locale.US) as T }

/**
 * Returns a property that attempts to cast to the given type.
 *
 * Doubles are converted when an Int is requested, and strings are converted with
 * [truthyStringToBoolean] when a Boolean is requested.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> Map<String, Any?>.delegate(): ReadOnlyProperty<Any?, T?> {
    return readOnlyProperty {
        val value = this[it]
        return@readOnlyProperty when {
            // toInt truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
            value is Double && T::class == Int::class -> value.toInt() as T
            value is Double && T::class == java.lang.Integer::class -> value.toInt() as T
            value is String && T::class == Boolean::class -> value.toString()
                .truthyStringToBoolean() as T

            value is String && T::class == java.lang.Boolean::class -> value.toString()
                .truthyStringToBoolean() as T

            else -> value as T
        }
    }
}

/**
 * A Key annotation overrides the map key; without one the property name is used as is.
 */
fun getName(property: KProperty<*>): String {
    val key: Key? = property.annotations.find { it is Key } as? Key
    return if (key == null) property.name else key.name
}

/**
 * Returns a delegate that builds a property instance from the
 * wrapped MutableMap
 */
fun <R, T, U> Map<String, Any?>.delegate(factory: (U) -> T?): ReadOnlyProperty<R, T?> {
    return readOnlyProperty {
        val value = this[it]
        // A null value skips factory; U is erased, so a value of another type is not filtered out
        // here.
        return@readOnlyProperty (value as? U)?.let { factory(it) }
    }
}

/**
 * Returns a delegate that calls [getter] on every access with the property's name, or the name
 * given by its [Key] annotation.
 */
fun <R, T> readOnlyProperty(getter: (key: String) -> T): ReadOnlyProperty<R, T> =
    object : ReadOnlyProperty<R, T> {
        // The getter runs on every read, so later changes to the map show through; nothing is
        // cached.
        override fun getValue(thisRef: R, property: KProperty<*>): T {
            return getter(getName(property))
        }
    }

/**
 * Case is ignored; only "on" and "yes" are true, so "true", "1" and "off" all give false.
 */
fun String.truthyStringToBoolean(): Boolean =
    when (this.lowercase(Locale.US)) {
        "on", "yes" -> true
        else -> false
    }
