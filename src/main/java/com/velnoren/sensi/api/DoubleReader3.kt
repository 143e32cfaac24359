package com.velnoren.sensi.api

/**
 * Absent or null keys give null. Stored Int or String values fail the cast with
 * ClassCastException.
 */
class DoubleReader3(private val map: Map<String, Any?>): (String)->Double? {
  override fun invoke(keyName: String): Double? {
    val value = map[keyName]
    // Coerces Double to Int and String to Boolean when the target type asks for it
    return if (value is Double && (Double::class == Int::class || Double::class == Int::class)) value.toInt() as Double
    else if (value is String && (Double::class == Boolean::class || Double::class == Boolean::class)) value.toString().truthyStringToBoolean() as Double
    else value as Double?
  }
}
