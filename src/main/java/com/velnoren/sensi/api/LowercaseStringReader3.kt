/*
 * Calls toString on the entry at keyName and lowercases it in the default locale; an absent entry
 * yields null.
 */
package com.velnoren.sensi.api

import java.util.Locale

class LowercaseStringReader3(private val map: Map<String, Any?>): (String)->String? {
  override fun invoke(keyName: String): String? {
    val value = map[keyName]
    return if (value != null) value.toString().lowercase(Locale.getDefault()) else null
  }
}
