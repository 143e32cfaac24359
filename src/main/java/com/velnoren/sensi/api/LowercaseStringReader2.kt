/*
 * Returns the toString of the value at keyName, lowercased in the default locale, or null when
 * absent.
 */
package com.velnoren.sensi.api

import java.util.Locale

class LowercaseStringReader2(private val map: Map<String, Any?>): (String)->String? {
  override fun invoke(keyName: String): String? {
    val value = map[keyName]
    return if (value != null) value.toString().lowercase(Locale.getDefault()) else null
  }
}
