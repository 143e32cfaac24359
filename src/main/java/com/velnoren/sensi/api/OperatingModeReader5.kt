/*
 * Resolves the String stored at keyName through companion.get into an OperatingMode; absent or
 * null entries return null.
 */
package com.velnoren.sensi.api

class OperatingModeReader5(private val map: Map<String, Any?>, private val companion: OperatingMode.Companion): (String)->OperatingMode? {
  override fun invoke(keyName: String): OperatingMode? {
    val value = map[keyName]
    return if (value != null) companion.get(value as String) else null
  }
}
