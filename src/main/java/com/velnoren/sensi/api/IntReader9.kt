package com.velnoren.sensi.api

/**
 * A Double is truncated, so -0.5 gives 0. Null or missing keys return null rather than zero.
 */
class IntReader9(private val map: Map<String, Any?>): (String)->Int? {
  override fun invoke(keyName: String): Int? {
    val value = map[keyName]
    // Coerces Double to Int and String to Boolean when the target type asks for it
    return if (value is Double && (Int::class == Int::class || Int::class == Int::class)) value.toInt()
    else if (value is String && (Int::class == Boolean::class || Int::class == Boolean::class)) value.toString().truthyStringToBoolean() as Int
    else value as Int?
  }
}
