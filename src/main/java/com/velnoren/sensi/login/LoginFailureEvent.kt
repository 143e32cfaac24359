package com.velnoren.sensi.login

import androidx.annotation.StringRes

/**
 * Failure carried as a title and message pair of string resources.
 */
data class LoginFailureEvent(
    /**
     * Title resource to show to the user to explain the failure
     */
    @StringRes val title: Int,
    /**
     * String resource to show to the user to explain the failure
     */
    @StringRes val message: Int
) : LoginEvent()
