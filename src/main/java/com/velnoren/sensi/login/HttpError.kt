/*
 * Plain class: two instances with equal fields are still unequal.
 */
package com.velnoren.sensi.login

class HttpError(
    val errorCode: Int,
    val errorDescription: String,
    val url: String
)
