/*
 * Lowercases the toString of the value at keyName using the default locale; absent entries return
 * null.
 */
package com.velnoren.sensi.api

import java.util.Locale

class LowercaseStringReader11(private val map: Map<String, Any?>): (String)->String? {
  override fun invoke(keyName: String): String? {
    val value = map[keyName]
    return if (value != null) value.toString().lowercase(Locale.getDefault()) else null
  }
}
