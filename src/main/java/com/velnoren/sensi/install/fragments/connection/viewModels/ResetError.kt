/*
 * ViewDataError data class whose optional message defaults to null and is passed to ViewDataError.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class ResetError(private val _message: String? = null) : ViewDataError(_message)
