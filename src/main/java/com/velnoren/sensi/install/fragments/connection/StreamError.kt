/*
 * Screen state for a broken event stream, with an optional error message.
 */
package com.velnoren.sensi.install.fragments.connection

data class StreamError(private val _message: String? = null) : ViewDataError(_message)
