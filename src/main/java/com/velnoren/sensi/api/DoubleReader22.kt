package com.velnoren.sensi.api

/**
 * Reads a Double by key. A missing or null entry gives null, and any other non-Double value throws
 * ClassCastException.
 */
class DoubleReader22(private val map: Map<String, Any?>): (String)->Double? {
  override fun invoke(keyName: String): Double? {
    val value = map[keyName]
    // Coerces Double to Int and String to Boolean when the target type asks for it
    return if (value is Double && (Double::class == Int::class || Double::class == Int::class)) value.toInt() as Double
    else if (value is String && (Double::class == Boolean::class || Double::class == Boolean::class)) value.toString().truthyStringToBoolean() as Double
    else value as Double?
  }
}
