/*
 * Reads keyName as a String? and resolves it through the FanMode companion's get; a missing key
 * gives null rather than calling get.
 */
package com.velnoren.sensi.api

internal class StateDelegate10(private val map: Map<String, Any?>, private val companion: FanMode.Companion) :
    Function1<String, FanMode?> {
    override fun invoke(keyName: String): FanMode? = (map[keyName] as String?)?.let { companion.get(it) }
}
