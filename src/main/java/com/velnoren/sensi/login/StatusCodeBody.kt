/*
 * Wraps a single code, and is typed apart from ResetPasswordStatusBody.
 */
package com.velnoren.sensi.login

data class StatusCodeBody (
        val code: Int,
)
