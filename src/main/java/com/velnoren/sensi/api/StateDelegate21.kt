/*
 * Wraps the nested map stored under keyName in a new Control; a missing key gives null, and a
 * value that is not a Map fails the cast.
 */
package com.velnoren.sensi.api

internal class StateDelegate21(private val map: Map<String, Any?>) : Function1<String, Control?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(keyName: String): Control? = map[keyName]?.let {
        Control(it as Map<String, Any?>)
    }
}
