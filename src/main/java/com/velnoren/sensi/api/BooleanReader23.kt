package com.velnoren.sensi.api

/**
 * A String value goes through truthyStringToBoolean. A missing key gives null, and other
 * non-Boolean types throw ClassCastException.
 */
class BooleanReader23(private val map: Map<String, Any?>): (String)->Boolean? {
  override fun invoke(keyName: String): Boolean? {
    val value = map[keyName]
    // Coerces Double to Int and String to Boolean when the target type asks for it
    return if (value is Double && (Boolean::class == Int::class || Boolean::class == Int::class)) value.toInt() as Boolean
    else if (value is String && (Boolean::class == Boolean::class || Boolean::class == Boolean::class)) value.toString().truthyStringToBoolean()
    else value as Boolean?
  }
}
