package com.velnoren.sensi.login

/**
 * The result of a login or a session refresh: LoginSuccessEvent or LoginFailureEvent.
 */
sealed class LoginEvent
