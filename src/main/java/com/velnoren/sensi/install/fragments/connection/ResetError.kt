/*
 * Data class handing its optional message, null unless given, to ViewDataError.
 */
package com.velnoren.sensi.install.fragments.connection

data class ResetError(private val _message: String? = null) : ViewDataError(_message)
