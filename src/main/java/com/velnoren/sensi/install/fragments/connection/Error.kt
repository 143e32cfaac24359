/*
 * Data class passing its optional message, null by default, to ViewDataError.
 */
package com.velnoren.sensi.install.fragments.connection

data class Error (private val _message: String? = null) : ViewDataError(_message)
