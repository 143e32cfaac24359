/*
 * Wraps a single code, and is typed apart from StatusCodeBody.
 */
package com.velnoren.sensi.login

data class ResetPasswordStatusBody (
        val code: Int,
)
