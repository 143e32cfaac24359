/*
 * Error view state with an optional message, null by default.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

data class StreamError(private val _message: String? = null) : ViewDataError(_message)
