/*
 * Calls toString on the value at keyName and lowercases it in the default locale; an absent entry
 * gives null.
 */
package com.velnoren.sensi.api

import java.util.Locale

class LowercaseStringReader1(private val map: Map<String, Any?>): (String)->String? {
  override fun invoke(keyName: String): String? {
    val value = map[keyName]
    return if (value != null) value.toString().lowercase(Locale.getDefault()) else null
  }
}
