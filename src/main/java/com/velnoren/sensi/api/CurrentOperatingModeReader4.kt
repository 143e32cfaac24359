/*
 * Resolves the String at keyName through companion.get into a CurrentOperatingMode; an absent or
 * null entry returns null.
 */
package com.velnoren.sensi.api

class CurrentOperatingModeReader4(private val map: Map<String, Any?>, private val companion: CurrentOperatingMode.Companion): (String)->CurrentOperatingMode? {
  override fun invoke(keyName: String): CurrentOperatingMode? {
    val value = map[keyName]
    return if (value != null) companion.get(value as String) else null
  }
}
