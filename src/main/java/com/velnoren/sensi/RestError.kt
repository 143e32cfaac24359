/*
 * Value pair of a numeric code and a reason text for REST errors.
 */
package com.velnoren.sensi

data class RestError (val code: Int,
                      val reason: String
)
