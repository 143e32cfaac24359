/*
 * Data class error that passes an optional, null by default, message to ViewDataError.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

data class Error(private val _message: String? = null) : ViewDataError(_message)
